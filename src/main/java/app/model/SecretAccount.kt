/*
 * Mutable account record whose fields all have defaults, so it builds without arguments.
 */
package app.model

data class SecretAccount(

    var accountId: Int = 0,

    var title: String? = null,

    var image: String? = null,

    var url: String? = null

)
