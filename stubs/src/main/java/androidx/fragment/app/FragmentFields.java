// Stands in for Fragment's package-private getEnterTransitionCallback(), called from outside the package.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public final class FragmentFields {
    private FragmentFields() {
    }

    public static SharedElementCallback getEnterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
