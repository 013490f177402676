// Stands in for androidx.collection.SimpleArrayMap (obfuscated name).
package U

import androidx.collection.SimpleArrayMap

open class m_2<K, V> : SimpleArrayMap<K, V>()
