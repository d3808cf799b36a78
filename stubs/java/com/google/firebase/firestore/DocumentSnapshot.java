// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served): one document read from its JSON file.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final FirebaseFirestore firestore;
    private final String id;
    private final JsonObject data;

    DocumentSnapshot(FirebaseFirestore firestore, String id, @Nullable JsonObject data) {
        this.firestore = firestore;
        this.id = id;
        this.data = data;
    }

    /** The document's id: the last segment of its path. */
    @NonNull
    public String getId() {
        return id;
    }

    /** The document's fields as an object of the given class, or null when the document does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return firestore.gson.fromJson(data, valueType);
    }
}
