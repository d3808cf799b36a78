/*
 * Finds startup components listed in a metadata bundle and creates each one once, after its
 * dependencies. discoverAndInitialize collects the classes whose metadata value equals the
 * androidx_startup string and runs doInitialize on each. doInitialize builds a component through
 * its no-argument constructor, initializes its dependencies first by recursion, then caches the
 * create result in components so later requests reuse it. getInstance supplies one shared
 * instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.logo.maker.studio.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();

    // Volatile instance for thread-safe singleton (double-checked locking)
    public static volatile AppInitializer instance;


    /**
     * Stores the application context, so the shared instance does not keep whichever context was
     * passed in.
     */
    public final Context appContext;



    /**
     * Grows with each discovery call and is never cleared, so a second call walks earlier classes
     * again but gets their cached results.
     */
    public final HashSet<Class<?>> componentClasses;
    public final HashMap<Class<?>, Object> components;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        componentClasses = new HashSet<>();
        components = new HashMap<>();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }


    public final void discoverAndInitialize(Bundle metadata) {
        String startup = appContext.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered or initialized.
        if (metadata != null) {
            try {

                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Listed classes that do not implement Initializer are skipped silently; a
                        // name that cannot be loaded ends in StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            componentClasses.add(clazz);
                        }
                    }
                }

                for (Class<?> component : componentClasses) {
                    doInitialize(component, initializing);
                }

            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object doInitialize(Class<?> component, HashSet<Class<?>> initializing) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Initialization already in progress, cycle detected.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!components.containsKey(component)) {
                initializing.add(component);
                try {
                    // Get an instance of the component.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer initializer = (Initializer) instance;

                    List<Class<?>> dependencies = (List<Class<?>>) initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : dependencies) {
                            if (!components.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = initializer.create(appContext);
                    // The component leaves the set and enters the cache only after create
                    // succeeds, so a failed component is never cached.
                    initializing.remove(component);
                    components.put(component, result);
                }  catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = components.get(component);
            }

            return result;
        } finally {
            Trace.endSection();
        }

    }
}
