package app.adapter2

import com.android.billingclient.api.Purchase
import org.json.JSONObject

/** Purchase's parsed JSON, as the dispatcher names it. */
internal val Purchase.c: JSONObject get() = JSONObject(originalJson)
