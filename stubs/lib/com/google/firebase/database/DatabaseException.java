// Replacement for the Firebase Realtime Database client (firebase-database is not served here).
package com.google.firebase.database;

/** Thrown when a stored value can't be converted to the class asked for. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
