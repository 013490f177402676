package collection

import android.view.View
import androidx.collection.ArrayMap

// Shared-element names mapped to their views during a fragment transition.
typealias NameMap = ArrayMap<String, View>
