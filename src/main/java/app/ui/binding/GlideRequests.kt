package app.ui.binding

import com.bumptech.glide.RequestBuilder

/** The thumbnail bindings' placeholder call: the drawable shown until the image loads. */
fun <T> RequestBuilder<T>.h(placeholderId: Int): RequestBuilder<T> = placeholder(placeholderId)
