// Stand-in for the Firebase Realtime Database client: the value of one node, given as Firebase
// gives it (Boolean, String, Long, Double, Map or List) or mapped onto a class by Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public Object getValue() {
        return valueOf(node);
    }

    /**
     * This stub maps the node with Gson, which fills fields directly, private ones included.
     * Firebase's own client maps through public fields and setters, so a class with private fields
     * and no accessors can differ.
     */
    public <T> T getValue(Class<T> type) {
        return GSON.fromJson(node, type);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        } else if (node.isJsonArray()) {
            for (JsonElement child : node.getAsJsonArray()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    private static Object valueOf(JsonElement node) {
        if (node.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                map.put(child.getKey(), valueOf(child.getValue()));
            }
            return map;
        }
        if (node.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement child : node.getAsJsonArray()) {
                list.add(valueOf(child));
            }
            return list;
        }
        if (node.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = node.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        double number = primitive.getAsDouble();
        return number == Math.rint(number) ? (Object) primitive.getAsLong() : number;
    }
}
