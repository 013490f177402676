/*
 * Inflates the security_view layout, makes its root the content view, then gives each of six
 * swatch holders a SecurityInflateListener numbered 0 to 5 and inflates the stub each holder
 * wraps. All six listeners are registered before any stub is inflated. The inflate order differs
 * from the registration order.
 */
package tech.cybevel.ixdavan.ui.setup

import android.os.Bundle
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.databinding.e_2
import app.ui.binding.PaletteBinding
import app.ui.binding.PinEntryBinding
import app.ui.binding.PinEntryBindingBase
import h.m_2
import app.setup.SecurityInflateListener
import app.setup.SecurityViewModel
import tech.cybevel.ixdavan.R

class SecurityActivity : m_2() {

    companion object {
        const val FLAG_NONE = 0
    }

    lateinit var binding: PaletteBinding
    /**
     * Created lazily on first access and scoped to this activity.
     */
    val viewModel: SecurityViewModel by viewModels()

    /**
     * Both helpers start null and are not set in this class.
     */
    var securityHelper: PinEntryBindingBase? = null
    var settingsHelper: PinEntryBinding? = null
    /**
     * Not assigned here, so reading passphrase or keyAlias before something sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passphrase: String
    lateinit var keyAlias: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.security_view, null, false, null) as PaletteBinding
        setContentView(binding.c)

        // The number is the listener's index in this call order, not the swatch name: fourthSwatch
        // gets 0, firstSwatch gets 4.
        binding.fourthSwatch.i(SecurityInflateListener(this, 0))
        binding.sixthSwatch.i(SecurityInflateListener(this, 1))
        binding.secondSwatch.i(SecurityInflateListener(this, 2))
        binding.fifthSwatch.i(SecurityInflateListener(this, 3))
        binding.firstSwatch.i(SecurityInflateListener(this, 4))
        binding.thirdSwatch.i(SecurityInflateListener(this, 5))

        (binding.fourthSwatch.a as ViewStub?)?.inflate()
        (binding.sixthSwatch.a as ViewStub?)?.inflate()
        (binding.secondSwatch.a as ViewStub?)?.inflate()
        (binding.thirdSwatch.a as ViewStub?)?.inflate()
        (binding.fifthSwatch.a as ViewStub?)?.inflate()
        (binding.firstSwatch.a as ViewStub?)?.inflate()
    }
}
