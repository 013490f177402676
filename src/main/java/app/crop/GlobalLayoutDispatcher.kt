/*
 * One layout listener serves several targets, chosen by kind, and it casts target to the type that
 * kind expects, so a mismatched pair throws ClassCastException. Kinds 0 and 1 center the filter
 * list or the scanner history list once and then unregister. Kinds 2, 3 and 5 dismiss a popup
 * whose anchor is gone or hidden, and otherwise refresh it on each layout pass. Kind 4 works on a
 * spinner. Any other kind updates a NavigationView's inset drawing from where the view sits on
 * screen.
 */
package app.crop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewTreeObserver
import com.google.android.material.navigation.NavigationView
import tech.cybevel.ixdavan.ui.edit.FilterActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class GlobalLayoutDispatcher(val target: Any, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val activity = target as FilterActivity
                // Each side gets half of the width left after Q5.l_2.r(80). For example, a
                // 1080-wide list with r(80) returning 240 gets 420 on each side, so a span of that
                // width sits centered.
                val paddingSize = (activity.binding.list.width - Q5.l_2.r(80)) / 2
                activity.binding.list.setPadding(paddingSize, 0, paddingSize, 0)
                activity.binding.list.invalidate()
                activity.binding.list.scrollToPosition(0)
                // Removing the listener after the first pass stops the padding and scroll reset
                // from repeating on later layouts.
                activity.binding.list.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            1 -> {
                val activity = target as ScannerActivity
                val paddingSize = (activity.binding.historyList.width - Q5.l_2.r(80)) / 2
                activity.binding.historyList.setPadding(paddingSize, 0, paddingSize, 0)
                activity.binding.historyList.invalidate()
                activity.binding.historyList.scrollToPosition(0)
                activity.binding.historyList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            2 -> {
                val popup = target as n.e_2
                if (popup.b()) {
                    val menus = popup.Z
                    if (menus.size > 0) {
                        if (!(menus[0] as n.d_2).a.r0) {
                            val anchor = popup.i0
                            // A missing or hidden anchor dismisses the popup; otherwise f() is
                            // called on every menu in the list.
                            if (anchor == null || !anchor.isShown()) {
                                popup.dismiss()
                            } else {
                                for (menu in menus) {
                                    (menu as n.d_2).a.f()
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val popup = target as n.C_2
                if (popup.b() && !popup.Z.r0) {
                    val anchor = popup.g0
                    if (anchor == null || !anchor.isShown()) {
                        popup.dismiss()
                    } else {
                        popup.Z.f()
                    }
                }
            }
            4 -> {
                val spinner = target as o.S_2
                val popup = spinner.getInternalPopup()
                if (!popup.b()) {
                    val textDirection = o.I_2.b(spinner)
                    val textAlignment = o.I_2.a(spinner)
                    spinner.f.m(textDirection, textAlignment)
                }
                val viewTreeObserver = spinner.getViewTreeObserver()
                if (viewTreeObserver != null) {
                    o.H_2.a(viewTreeObserver, this)
                }
            }
            5 -> {
                val popup = target as o.N_2
                val anchor = popup.A0
                // getGlobalVisibleRect returns false when no part of the anchor is visible on
                // screen, and the popup is then dismissed.
                if (!anchor.isAttachedToWindow || !anchor.getGlobalVisibleRect(popup.y0)) {
                    popup.dismiss()
                } else {
                    popup.s()
                    popup.f()
                }
            }
            else -> {
                val navigationView = target as NavigationView
                // getLocationOnScreen writes x to index 0 and y to index 1, so isAtTop is true
                // when the view starts at the screen's top edge.
                navigationView.getLocationOnScreen(navigationView.h0)
                val isAtTop = navigationView.h0[1] == 0
                val navigationMenuPresenter: v3.r_2 = navigationView.e0
                // The presenter's padding is only changed when the top state flips. Its top
                // padding is s0 only at the top with no children in b; otherwise it is 0.
                if (navigationMenuPresenter.q0 != isAtTop) {
                    navigationMenuPresenter.q0 = isAtTop
                    val paddingTopDefault = if (navigationMenuPresenter.b.getChildCount() > 0 || !navigationMenuPresenter.q0) 0
                    else navigationMenuPresenter.s0
                    navigationMenuPresenter.a.setPadding(0, paddingTopDefault, 0, navigationMenuPresenter.a.getPaddingBottom())
                }
                navigationView.setDrawTopInsetForeground(isAtTop && navigationView.k0)
                val left = navigationView.h0[0] == 0
                navigationView.setDrawLeftInsetForeground(left || navigationView.getWidth() + navigationView.h0[0] == 0)
                var context: Context = navigationView.getContext()
                // Walks the wrapper chain up to the Activity. If no Activity is found, the bottom
                // and right inset flags keep their previous values.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        val activity = context as Activity?
                        val frame = v3.A_2.g(activity)
                        // The view counts as at the bottom when its y equals the frame height
                        // minus its own height, for example 1920 - 600 = 1320.
                        val atBottom = frame.height() - navigationView.getHeight() == navigationView.h0[1]
                        val hasNavigationBarColor = Color.alpha(activity!!.getWindow().getNavigationBarColor()) != 0
                        navigationView.setDrawBottomInsetForeground(atBottom && hasNavigationBarColor && navigationView.l0)
                        // The view counts as at the right when x equals the frame width, or when
                        // the frame width minus the view width equals x.
                        val atRight = frame.width() == navigationView.h0[0] || frame.width() - navigationView.getWidth() == navigationView.h0[0]
                        navigationView.setDrawRightInsetForeground(atRight || atRight)
                        return
                    } else {
                        context = (context as ContextWrapper).getBaseContext()
                    }
                }
            }
        }
    }
}
