// Stand-in for com.google.firebase.firestore.Query (firebase-firestore, not served): reads a collection folder.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** All documents of one collection, in document-id order. */
public class Query {

    final FirebaseFirestore firestore;
    final List<String> segments;

    Query(FirebaseFirestore firestore, List<String> segments) {
        this.firestore = firestore;
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** Reads every {@code <id>.json} in the collection's folder; a missing folder is an empty collection. */
    @NonNull
    public Task<QuerySnapshot> get() {
        return Tasks.call(firestore.executor, () -> {
            File folder = firestore.folder(segments);
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".json") && new File(dir, name).isFile());
            List<DocumentSnapshot> documents = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    String id = file.getName().substring(0, file.getName().length() - ".json".length());
                    JsonObject data = DocumentReference.read(file);
                    if (data != null) {
                        documents.add(new DocumentSnapshot(firestore, id, data));
                    }
                }
            }
            documents.sort((a, b) -> a.getId().compareTo(b.getId()));
            return new QuerySnapshot(documents);
        });
    }
}
