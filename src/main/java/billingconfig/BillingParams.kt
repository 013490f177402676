/*
 * Lets billingconfig code refer to z4.a_2 as BillingParams.
 */
package billingconfig

typealias BillingParams = z4.a_2
