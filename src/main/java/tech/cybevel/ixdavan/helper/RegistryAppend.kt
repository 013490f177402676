package tech.cybevel.ixdavan.helper

import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.ModelLoaderFactory

/** Registry.append, under the name the Glide module calls it by. */
@Suppress("UNCHECKED_CAST")
fun <M : Any, D : Any> Registry.i(modelClass: Class<M>, dataClass: Class<D>, factory: ModelLoaderFactory<*, *>): Registry =
    append(modelClass, dataClass, factory as ModelLoaderFactory<M, D>)
