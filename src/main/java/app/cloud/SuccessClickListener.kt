/*
 * Lets code refer to DialogClickListener by the name SuccessClickListener too.
 */
package app.cloud

typealias SuccessClickListener = DialogClickListener
