package scanner

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi

/** The code scanner's optional Play services module ("barcode_ui"). */
object ScannerModule {
    @JvmField
    val API: OptionalModuleApi = OptionalModuleApi { arrayOf(Feature("barcode_ui", 1L)) }
}
