// Stand-in for Firebase Realtime Database, a service that can't be had here (not served).
// Why a read failed (here: the data file could not be read).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new Exception(message);
    }
}
