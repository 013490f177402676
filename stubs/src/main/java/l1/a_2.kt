// Stands in for androidx.room.migration.Migration (obfuscated name): a the start version, b the end.
package l1

abstract class a_2(@JvmField val a: Int, @JvmField val b: Int) : androidx.room.migration.Migration(a, b)
