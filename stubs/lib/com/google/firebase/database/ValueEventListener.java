// Replacement for the Firebase Realtime Database client (firebase-database is not served here):
// an in-memory tree for this process. See LocalTree.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Told of the whole value at a location: once when attached, then on every change. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
