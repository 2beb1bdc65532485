// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// an in-memory tree for this process. See LocalTree.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Told of each child of a location that is added, changed or removed. */
public interface ChildEventListener {
    void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildRemoved(@NonNull DataSnapshot snapshot);

    void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onCancelled(@NonNull DatabaseError error);
}
