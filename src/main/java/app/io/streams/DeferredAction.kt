/*
 * Bundles several small deferred tasks into one Runnable, with kind choosing the behavior. It can
 * deliver a payload, read a fragment transition callback, dispatch a lifecycle event once, keep a
 * swipe-dismiss settling, or hand work to an executor. The secondary constructors fix kind and
 * what first, second and flag hold.
 */
package app.io.streams

import android.view.View
import androidx.fragment.app.Fragment
import camera.CameraTask
import collection.NameMap
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.concurrent.Executor
import viewsupport.ViewSupport

class DeferredAction(
    val kind: Int,
    val first: Any,
    val second: Any,
    var flag: Boolean
) : Runnable {

    /**
     * Kind 2: first holds the event and second the registry. flag starts false and records that
     * the event has been dispatched.
     */
    constructor(registry: androidx.lifecycle.x_2, event: androidx.lifecycle.n_2)
            : this(2, event, registry, false)

    /**
     * Kind 1: first is the incoming state and second the outgoing one, and flag carries isPop.
     * names is not stored.
     */
    constructor(
        outState: androidx.fragment.app.s0_2,
        inState: androidx.fragment.app.s0_2,
        isPop: Boolean,
        names: NameMap
    ) : this(1, inState, outState, isPop)

    constructor(task: CameraTask, executor: Executor)
            : this(4, task, executor, false)

    override fun run() {
        when (kind) {
            0 -> {
                (first as ActionHost).callback.deliver(second as Payload, flag)
            }

            1 -> {
                val isPop = flag
                val outFragment: Fragment = (second as androidx.fragment.app.s0_2).c
                val inFragment: Fragment = (first as androidx.fragment.app.s0_2).c
                val beginState = androidx.fragment.app.g0_2.a

                // On a pop the callback is read from the incoming fragment; otherwise it is read
                // from the outgoing one.
                if (isPop) {
                    inFragment.getEnterTransitionCallback()
                } else {
                    outFragment.getEnterTransitionCallback()
                }
            }

            2 -> {
                // Dispatches the event only once
                if (!flag) {
                    (second as androidx.lifecycle.x_2).e(first as androidx.lifecycle.n_2)
                    flag = true
                }
            }

            3 -> {
                val swipe = first as SwipeDismissBehavior<*>
                val viewHelper = swipe.a
                val view = second as View
                // While the drag helper is still settling, this same Runnable is posted again for
                // the next animation frame. Once settling ends, onDismiss fires only if flag is
                // set.
                if (viewHelper != null && viewHelper.continueSettling(true)) {
                    val registry = ViewSupport.registry
                    view.postOnAnimation(this)
                } else if (flag) {
                    swipe.b?.onDismiss(view)
                }
            }

            else -> {
                // Kind 4 and every unlisted kind land here. The executor receives an a_2 wrapper
                // built around this action.
                val executor = second as Executor
                executor.execute(com.google.firebase.firestore.core.a_2(this, 7))
            }
        }
    }
}
