// Stands in for androidx.paging.LoadType (obfuscated name): REFRESH, PREPEND, APPEND.
package Z0

typealias T_2 = androidx.paging.LoadType
