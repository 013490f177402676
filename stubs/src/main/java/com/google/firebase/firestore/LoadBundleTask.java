// Stand-in for Firestore's LoadBundleTask (named only by the code's dispatchers; bundles are never loaded here).
package com.google.firebase.firestore;

public class LoadBundleTask {
}
