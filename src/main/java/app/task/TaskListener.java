/*
 * Firebase ValueEventListener type used for the listeners that RequestTask wraps into tasks.
 */
package app.task;

public interface TaskListener extends com.google.firebase.database.ValueEventListener {
    void onDataChange(com.google.firebase.database.DataSnapshot snapshot);

    void onCancelled(com.google.firebase.database.DatabaseError error);
}
