// Stands in for ML Kit's MlKitContext (obfuscated name): c() is getInstance, b() getApplicationContext.
// Hands on to the served MlKitContext.
package B4;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class h_2 {
    private final MlKitContext real;

    private h_2(MlKitContext real) {
        this.real = real;
    }

    public static h_2 c() {
        return new h_2(MlKitContext.getInstance());
    }

    public Context b() {
        return real.getApplicationContext();
    }
}
