// Stands in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
// (final) as the merged dispatcher uses it: b(proxy, provider) is its private lambda$new$0, run when
// the deferred native component becomes available; it keeps the provided component.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);

    public static void b(a_2 proxy, Provider<?> provider) {
        Logger.getLogger().d("Crashlytics native component now available.");
        proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }
}
