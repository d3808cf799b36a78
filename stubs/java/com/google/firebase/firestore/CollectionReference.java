// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served): a collection folder.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A collection: a folder of {@code <id>.json} documents. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, List<String> segments) {
        super(firestore, segments);
    }

    /** The document at a path relative to this collection (an odd number of segments). */
    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        List<String> relative = FirebaseFirestore.parsePath(documentPath);
        if (relative.isEmpty() || relative.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid document path: \"" + documentPath + "\" must name a document in this collection");
        }
        List<String> path = new ArrayList<>(segments);
        path.addAll(relative);
        return new DocumentReference(firestore, path);
    }
}
