// Stand-in for Remote Config's internal ConfigContainer (named only by the code's dispatchers).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
