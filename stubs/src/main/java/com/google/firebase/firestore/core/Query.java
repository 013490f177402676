// Stand-in for Firestore's internal core Query (named only by the code's dispatchers).
package com.google.firebase.firestore.core;

public class Query {
}
