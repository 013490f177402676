// Stands in for OpenCV's manager service connection (obfuscated name): b is the helper that bound
// it. The OpenCV Manager app is not present here, so the service never connects.
package A7

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

open class a_2(@JvmField var b: Any?) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
