// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// one in-memory tree per process, held by LocalTree.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final LocalTree tree = new LocalTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
