// Stand-in for Firebase Realtime Database, a service that can't be had here (not served).
// The data is an in-memory tree loaded once from a JSON file: stubs/firebase-database.json, or the
// file named by the system property firebase.database.file (relative to the working directory).
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    final JsonElement root;
    final String loadError;

    private FirebaseDatabase(String file) {
        JsonElement data = null;
        String error = null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader);
        } catch (IOException | JsonParseException e) {
            error = "Can't read the database file " + file + ": " + e.getMessage();
        }
        root = data;
        loadError = error;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(
                    System.getProperty("firebase.database.file", "stubs/firebase-database.json"));
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
