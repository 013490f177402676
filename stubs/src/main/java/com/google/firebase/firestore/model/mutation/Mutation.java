// Stand-in for Firestore's internal Mutation (named only by the code's dispatchers).
package com.google.firebase.firestore.model.mutation;

public abstract class Mutation {
}
