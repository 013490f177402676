package app.model.storage

/** One storage product of the remote config list "iap_cslist": its store id and product type. */
class ProductItem {
    var sku: String? = null
    var type: String? = null
}
