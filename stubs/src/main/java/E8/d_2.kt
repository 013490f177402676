// Stands in for AsyncPagingDataDiffer's internal load-state listener (obfuscated name; kind 10).
package E8

class d_2(@JvmField val owner: Any?, @JvmField val kind: Int)
