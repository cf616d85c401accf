// Stand-in for the Firebase Realtime Database client: a path into the JSON document that
// FirebaseDatabase names. Each listener gets the node's value later on the main thread, never
// inside the call; an unreadable document ends in onCancelled.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    private void deliver(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try (Reader reader = new FileReader(
                        System.getProperty("firebase.database.file", "stubs/data/firebase.json"))) {
                    node = new JsonParser().parse(reader);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                for (String key : path.split("/")) {
                    node = node.isJsonObject() && node.getAsJsonObject().has(key)
                            ? node.getAsJsonObject().get(key) : JsonNull.INSTANCE;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
