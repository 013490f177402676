// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog (obfuscated name).
package i3

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class e_2(context: Context) : BottomSheetDialog(context)
