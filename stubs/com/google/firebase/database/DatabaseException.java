package com.google.firebase.database;

/**
 * Stand-in (see FirebaseDatabase): a database error as an exception.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
