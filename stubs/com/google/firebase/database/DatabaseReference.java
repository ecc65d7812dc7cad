// Stand-in for Firebase Realtime Database, a service that can't be had here (not served).
// A path into the tree; listeners get its data asynchronously on the main looper, as from the service.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.loadError != null) {
                listener.onCancelled(new DatabaseError(database.loadError));
            } else {
                listener.onDataChange(new DataSnapshot(database.root).child(path));
            }
        });
    }
}
