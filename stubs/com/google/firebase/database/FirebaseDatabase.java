// Stand-in for the Firebase Realtime Database client, which no registry here serves: it reads the
// database from a JSON export named by the system property "firebase.database.file" (by default
// the sample stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // Paths are not checked here, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(path);
    }
}
