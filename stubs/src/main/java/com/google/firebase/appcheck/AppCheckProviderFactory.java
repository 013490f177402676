// Stand-in for App Check's AppCheckProviderFactory.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
