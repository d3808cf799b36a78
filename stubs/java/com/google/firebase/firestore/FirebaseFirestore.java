// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served): a document store over JSON files in a local folder.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ExclusionStrategy;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the store. The data lives under the folder named by the system property
 * {@code firestore.dir}; without it, under {@code firebase/firestore} in the files dir of the
 * default FirebaseApp, or in java.io.tmpdir when no FirebaseApp is initialized. A collection is a
 * folder, a document is {@code <id>.json} in its collection's folder, and the subcollections of a
 * document are folders in {@code <id>/} beside it. Reads and writes run in order on one
 * background thread; listeners on the returned tasks run on the main thread.
 */
public class FirebaseFirestore {

    /** System property naming the folder that holds the collections. */
    static final String DIR_PROPERTY = "firestore.dir";

    private static FirebaseFirestore instance;

    /** Maps documents to objects and back: fields by bean property name, @Exclude left out. */
    final Gson gson = new GsonBuilder()
            .serializeNulls()
            .setFieldNamingStrategy(new BeanPropertyNames())
            .setExclusionStrategies(new ExcludedProperties())
            .create();

    final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-files");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Reference to the collection at a slash-separated path with an odd number of segments. */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        List<String> segments = parsePath(collectionPath);
        if (segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + segments.size());
        }
        markStarted();
        return new CollectionReference(this, segments);
    }

    /** Reference to the document at a slash-separated path with an even number of segments. */
    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        List<String> segments = parsePath(documentPath);
        if (segments.isEmpty() || segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath + " has " + segments.size());
        }
        markStarted();
        return new DocumentReference(this, segments);
    }

    @NonNull
    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /** Settings can change only before the first collection or document call, unless they are equal. */
    public synchronized void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        if (started && !this.settings.equals(settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. "
                    + "You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
        }
        this.settings = settings;
    }

    private synchronized void markStarted() {
        started = true;
    }

    /** The folder holding the collections, read from the setting on each use. */
    File rootFolder() {
        String configured = System.getProperty(DIR_PROPERTY);
        if (configured != null && !configured.isEmpty()) {
            return new File(configured);
        }
        try {
            File filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            return new File(filesDir, "firebase/firestore");
        } catch (IllegalStateException noDefaultApp) {
            return new File(System.getProperty("java.io.tmpdir"), "firebase/firestore");
        }
    }

    /** Folder of the collection (or of a document's subcollections) with the given segments. */
    File folder(List<String> segments) {
        File file = rootFolder();
        for (String segment : segments) {
            file = new File(file, segment);
        }
        return file;
    }

    static List<String> parsePath(String path) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            checkId(segment);
            segments.add(segment);
        }
        return segments;
    }

    static void checkId(String id) {
        if (id.isEmpty() || id.equals(".") || id.equals("..") || id.contains("/") || id.indexOf('\0') >= 0) {
            throw new IllegalArgumentException("Invalid path segment: \"" + id + "\"");
        }
    }

    /** Field names as Firestore's bean mapping names them: a Boolean field isNew maps to "new". */
    private static final class BeanPropertyNames implements FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            String name = field.getName();
            Class<?> type = field.getType();
            if ((type == boolean.class || type == Boolean.class) && name.length() > 2
                    && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
                return Character.toLowerCase(name.charAt(2)) + name.substring(3);
            }
            return name;
        }
    }

    /** Leaves out fields marked @Exclude, or whose getter is marked @Exclude. */
    private static final class ExcludedProperties implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes attributes) {
            if (attributes.getAnnotation(Exclude.class) != null) {
                return true;
            }
            String name = attributes.getName();
            String capitalized = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
            String[] getters = name.startsWith("is") ? new String[]{name, "get" + capitalized} : new String[]{"get" + capitalized, "is" + capitalized};
            for (Class<?> type = attributes.getDeclaringClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (String getter : getters) {
                    try {
                        Method method = type.getDeclaredMethod(getter);
                        if (method.isAnnotationPresent(Exclude.class)) {
                            return true;
                        }
                    } catch (NoSuchMethodException ignored) {
                        // no such getter on this class
                    }
                }
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }
}
