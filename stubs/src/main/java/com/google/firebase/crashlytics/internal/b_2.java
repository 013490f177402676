// Stands in for com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy's private
// lambda$setupListener$0 (obfuscated name a): once Remote Config's interop is provided, the
// listener subscribes to its "firebase" rollouts state.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

public final class b_2 {
    private b_2() {}

    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        FirebaseRemoteConfigInterop interop = (FirebaseRemoteConfigInterop) provider.get();
        interop.registerRolloutsStateSubscriber("firebase", listener);
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
    }
}
