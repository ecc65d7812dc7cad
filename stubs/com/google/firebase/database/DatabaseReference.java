// Stand-in for Firebase Realtime Database, a service that can't be had here (not served).
// A path into the tree; listeners get its data asynchronously on the main looper, as from the service.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;
    private final Set<ValueEventListener> removed = new HashSet<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        removed.remove(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (removed.contains(listener)) {
                return;
            }
            if (database.loadError != null) {
                listener.onCancelled(new DatabaseError(database.loadError));
            } else {
                listener.onDataChange(new DataSnapshot(database.root).child(path));
            }
        });
        return listener;
    }

    // A removed listener gets no further data.
    public void removeEventListener(ValueEventListener listener) {
        removed.add(listener);
    }
}
