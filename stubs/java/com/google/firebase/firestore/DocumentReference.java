// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served): one document's JSON file.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A document: the file {@code <id>.json} in its collection's folder. */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final List<String> segments;

    DocumentReference(FirebaseFirestore firestore, List<String> segments) {
        this.firestore = firestore;
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** Replaces the whole document with the fields of data (a Map or an object). */
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        // Gson maps the object's fields, private ones included, named by BeanPropertyNames;
        // Firebase's own mapper goes by public getters and fields.
        JsonElement tree = firestore.gson.toJsonTree(data);
        if (!tree.isJsonObject()) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        String json = firestore.gson.toJson(tree);
        return Tasks.call(firestore.executor, () -> {
            File file = file();
            File folder = file.getParentFile();
            try {
                Files.createDirectories(folder.toPath());
                File temp = File.createTempFile(file.getName(), ".tmp", folder);
                try (Writer writer = Files.newBufferedWriter(temp.toPath(), StandardCharsets.UTF_8)) {
                    writer.write(json);
                }
                // Writing to a temp file and then moving it atomically means a reader never sees
                // half a document; the task ends once the file is in place, not when a server
                // accepts the write as in Firebase.
                Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new FirebaseFirestoreException("Could not write " + file + ": " + e.getMessage(),
                        FirebaseFirestoreException.Code.UNAVAILABLE, e);
            }
            return null;
        });
    }

    /** Removes the document; its subcollections stay. Deleting a missing document succeeds. */
    @NonNull
    public Task<Void> delete() {
        return Tasks.call(firestore.executor, () -> {
            File file = file();
            try {
                Files.deleteIfExists(file.toPath());
            } catch (IOException e) {
                throw new FirebaseFirestoreException("Could not delete " + file + ": " + e.getMessage(),
                        FirebaseFirestoreException.Code.UNAVAILABLE, e);
            }
            return null;
        });
    }

    private File file() {
        File collection = firestore.folder(segments.subList(0, segments.size() - 1));
        return new File(collection, segments.get(segments.size() - 1) + ".json");
    }

    /** The fields stored in a document file, or null when it does not exist. */
    @Nullable
    static JsonObject read(File file) throws FirebaseFirestoreException {
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject()) {
                throw new FirebaseFirestoreException("Document file " + file + " does not hold a JSON object",
                        FirebaseFirestoreException.Code.DATA_LOSS);
            }
            return element.getAsJsonObject();
        } catch (IOException e) {
            throw new FirebaseFirestoreException("Could not read " + file + ": " + e.getMessage(),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e);
        } catch (JsonParseException e) {
            throw new FirebaseFirestoreException("Document file " + file + " is not valid JSON: " + e.getMessage(),
                    FirebaseFirestoreException.Code.DATA_LOSS, e);
        }
    }
}
