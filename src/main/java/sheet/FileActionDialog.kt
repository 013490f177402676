package sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheet dialog that holds an options or actions layout. */
class FileActionDialog(context: Context) : BottomSheetDialog(context)
