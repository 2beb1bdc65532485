// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// an in-memory tree for this process. See LocalTree.
package com.google.firebase.database;

/** Told of each child of a location that is added, changed or removed. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
