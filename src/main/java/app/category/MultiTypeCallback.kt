/*
 * Implements several unrelated callback interfaces in one class, with kind choosing the branch
 * each callback takes. It covers capture-result checks, a billing callback with a Purchase list, a
 * generic apply, updates for three list preferences, and adapter dispatch. A method whose kinds
 * don't include an instance's kind falls to its default branch. Only onPreferenceChange-style b
 * reads no kind.
 */
package app.category

import android.hardware.camera2.TotalCaptureResult
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.android.billingclient.api.Purchase
import com.itextpdf.svg.renderers.factories.DefaultSvgNodeRendererMapper.ISvgNodeRendererCreator
import java.io.Serializable
import java.util.Locale

class MultiTypeCallback(private val kind: Int) : k2.n_2,
    a1.n_2, r.a_2, ISvgNodeRendererCreator,
    z1.p_2 {

    fun checkCaptureResult(result: TotalCaptureResult): Boolean {
        return if (this.kind == 5) {
            v.G_2.a(result, false)
        } else {
            v.G_2.a(result, true)
        }

    }

    /**
     * True only for kind 0.
     */
    fun isEnabledForMain(): Boolean {
        return if (this.kind == 0) {
            true
        } else {
            false
        }

    }

    override fun a(billingResult: k2.h_2, list: List<Purchase>?) {
        if (billingResult.a == 0 && list != null) {
            for (obj in list) {
            }
        }
    }

    /**
     * Kind 4 returns true for any input. Kind 6 reports whether the list holds a true element, so
     * [false, true] gives true and an empty list gives false. Every other kind casts o to
     * TotalCaptureResult and returns false, so a different argument type throws
     * ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        when (this.kind) {
            4 -> {
                return true
            }

            6 -> {
                val list = o as List<*>
                return list.contains(true)
            }

            else -> {
                val captureResult = o as TotalCaptureResult
                return false
            }
        }
    }

    /**
     * Acts only on ListPreference instances whose e0 is appln, docscanner or buffer_time, passing
     * text to I. Every input returns true, including other preference types.
     */
    override fun b(preference: Preference, serializable: Serializable): Boolean {
        val str: String? = null
        val stringValue = serializable.toString()
        if (preference is ListPreference) {
            val listPreference = preference
            // A negative index is checked before each array access. For a negative index, appln
            // and buffer_time pass null to I, and docscanner skips the call.
            val findIndexOfValue: Int = listPreference.M(stringValue)
            val isLocale: Boolean = listPreference.e0 == "appln"
            if (isLocale) {
                preference.I(if (findIndexOfValue >= 0) listPreference.M0[findIndexOfValue] else null)
                val localeListCompat: n0.l_2 = n0.l_2.b(stringValue)
                // Apply the chosen application locales
                if (n0.b_2.b()) {
                    val localeManager: Any? = h.r_2.b()
                    if (localeManager != null) {
                        h.q_2.b(localeManager, h.p_2.a(localeListCompat.a.a()))
                    }
                } else {
                    // On this path, h.r_2.c is replaced and h.r_2.a() is called only when the new
                    // list differs. Both happen under the h.r_2.Y lock.
                    if (!localeListCompat.equals(h.r_2.c)) {
                        synchronized(h.r_2.Y) {
                            h.r_2.c = localeListCompat
                            h.r_2.a()
                        }
                    }
                }
            }

            val isDocScanner: Boolean = listPreference.e0 == "docscanner"
            if (isDocScanner && findIndexOfValue >= 0) {
                preference.I(listPreference.M0[findIndexOfValue])
            }

            val isBufferTime: Boolean = listPreference.e0 == "buffer_time"
            if (isBufferTime) {
                // The entry value is divided by 60000 with integer division, so "300000" shows "5
                // min" and "90000" shows "1 min". A non-numeric entry throws
                // NumberFormatException.
                preference.I(
                    if (findIndexOfValue >= 0) String.format(
                        Locale.US,
                        "%d min",
                        java.lang.Long.parseLong(listPreference.N0[findIndexOfValue].toString()) / 60000
                    ) else str
                )
            }
        }

        return true
    }

    /**
     * Kinds 10, 11 and 12 pass holder to d, g and f. Kind 13 and every other kind call b or e and
     * ignore holder.
     */
    override fun c(adapter: z1.o_2, holder: z1.q_2) {
        when (this.kind) {
            10 -> {
                adapter.d(holder)
            }

            11 -> {
                adapter.g(holder)
            }

            12 -> {
                adapter.f(holder)
            }

            13 -> {
                adapter.b()
            }

            else -> {
                adapter.e()
            }
        }
    }


}
