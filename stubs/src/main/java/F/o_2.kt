// Stands in for Material's MaterialAttributes (obfuscated name): v() resolves a theme attribute,
// x() resolves it or throws naming the component.
package F

import android.content.Context
import android.util.TypedValue

object o_2 {
    @JvmStatic
    fun v(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    @JvmStatic
    fun x(context: Context, attr: Int, errorMessageComponent: String?): TypedValue =
        v(context, attr) ?: throw IllegalArgumentException(
            "$errorMessageComponent requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."
        )
}
