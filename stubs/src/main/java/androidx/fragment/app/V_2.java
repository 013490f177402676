// Stands in for FragmentManager (its back handling and menu dispatch): x = execPendingActions,
// N = popBackStackImmediate, s = dispatchPrepareOptionsMenu, h = its back callback (enabled
// while the back stack has entries), g = the back dispatcher it falls back to.
package androidx.fragment.app;

import android.view.Menu;
import androidx.activity.OnBackPressedDispatcher;

public class V_2 extends FragmentManager {
    public final BackCallback h = new BackCallback();
    public final Dispatcher g = new Dispatcher();

    public boolean x(boolean allowStateLoss) {
        return execPendingActions(allowStateLoss);
    }

    public boolean N() {
        return popBackStackImmediate();
    }

    public boolean s(Menu menu) {
        return dispatchPrepareOptionsMenu(menu);
    }

    public final class BackCallback {
        public boolean getInitialized() {
            return getBackStackEntryCount() > 0;
        }
    }

    public static final class Dispatcher {
        public OnBackPressedDispatcher dispatcher;

        public void c() {
            if (dispatcher != null) dispatcher.onBackPressed();
        }
    }
}
