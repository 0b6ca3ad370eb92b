package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): why a listener was cancelled. The in-process tree cancels none.
 */
public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(mMessage);
    }
}
