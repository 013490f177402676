/*
 * Gives Gson the full List<ProductItem> type so product JSON arrays deserialize correctly.
 */
package tech.cybevel.ixdavan.ui.cloud

import com.google.gson.reflect.TypeToken
import app.model.storage.ProductItem

class ProductListTypeToken : TypeToken<List<ProductItem>>()
