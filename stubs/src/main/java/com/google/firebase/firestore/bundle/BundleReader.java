// Stand-in for Firestore's internal BundleReader (named only by the code's dispatchers).
package com.google.firebase.firestore.bundle;

public class BundleReader {
}
