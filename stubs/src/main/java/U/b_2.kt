// Stands in for androidx.collection.ArrayMap (obfuscated name).
package U

import androidx.collection.ArrayMap

class b_2<K, V> : ArrayMap<K, V>()
