package app.category

import android.content.Intent
import android.view.View
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Kind 12: the code scanner result sheet's button shares the scanned text. */
class DialogButtonClickListener(val kind: Int, val result: Any?, val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = (result as D4.a_2).a.a.zzm()
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
