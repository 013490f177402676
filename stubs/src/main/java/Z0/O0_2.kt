// Stands in for androidx.paging.PagingConfig (obfuscated name), with its default page size of 20.
package Z0

import androidx.paging.PagingConfig

class O0_2 {
    @JvmField
    val config = PagingConfig(pageSize = 20)
}
