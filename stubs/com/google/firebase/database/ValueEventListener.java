// Stand-in for Firebase Realtime Database, a service that can't be had here (not served).
// What DatabaseReference.addValueEventListener calls back with the data, or with the error.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
