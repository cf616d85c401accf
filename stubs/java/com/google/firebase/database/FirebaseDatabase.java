// Stand-in for the Firebase Realtime Database client, which Maven Central does not serve. The
// database is one JSON document read from the file that the system property
// firebase.database.file names (default stubs/data/firebase.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
