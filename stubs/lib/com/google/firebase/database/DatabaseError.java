// Replacement for the Firebase Realtime Database client (firebase-database is not served here).
package com.google.firebase.database;

/** An error reported to a listener's onCancelled. */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;

    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
