/*
 * Each time the generator dialog shows, rebuilds the activity's selected character types from
 * three checkboxes, then animates the label to a fresh password whose length comes from the
 * slider.
 */
package secret.list

import android.content.DialogInterface
import app.ui.binding.OptionsBinding
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity

class PasswordGeneratorShowListener(val activity: SecretDetailActivity, val binding: OptionsBinding) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        activity.selectedTypes.clear()
        if (binding.enableCheck.isChecked) {
            activity.selectedTypes.add(CardType.CARD_TYPE_NUMBER)
        }
        // The second box adds both upper and lower case letters.
        if (binding.secondCheck.isChecked) {
            activity.selectedTypes.add(CardType.CARD_TYPE_CAPITAL)
            activity.selectedTypes.add(CardType.CARD_TYPE_STRING)
        }
        if (binding.thirdCheck.isChecked) {
            activity.selectedTypes.add(CardType.CARD_TYPE_SYMBOL)
        }

        // With no box checked all four types are added, so selectedTypes is never empty below.
        if (activity.selectedTypes.isEmpty()) {
            activity.selectedTypes.add(CardType.CARD_TYPE_NUMBER)
            activity.selectedTypes.add(CardType.CARD_TYPE_CAPITAL)
            activity.selectedTypes.add(CardType.CARD_TYPE_SYMBOL)
            activity.selectedTypes.add(CardType.CARD_TYPE_STRING)
        }

        // The float slider value is truncated, so 12.7 gives a length of 12.
        activity.animateText(binding.label, activity.buildPassword(binding.slider.value.toInt()))
    }
}
