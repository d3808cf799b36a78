/*
 * Stores, reads, deletes and uploads JSON crash-report files kept in an "instrument" folder under
 * the app's cache directory. Every file method resolves that folder through getInstrumentDir first
 * and does nothing, or returns null, when the folder cannot be made. So the SDK must be
 * initialized before any call. readReport deletes a file it cannot read or parse. uploadReports
 * posts a batch of reports asynchronously as one JSON string.
 */
package app.crash;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashFiles {

    /**
     * Returns the instrument folder, creating it and its parents if missing. It returns null only
     * when the folder is absent and mkdirs fails.
     */
    public static File getInstrumentDir() {
        Set<LoggingBehavior> behaviors = FacebookSdk.getLoggingBehaviors();
        // Throws before the application context is read if the SDK has not been initialized.
        Validate.sdkInitialized();
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        return !dir.exists() && !dir.mkdirs() ? null : dir;
    }

    public static void writeFile(String name, String content) {
        File dir = getInstrumentDir();
        if (dir != null && name != null && content != null) {
            File file = new File(dir, name);

            try (FileOutputStream stream = new FileOutputStream(file)) {
                // The text is written with the platform default charset, which is UTF-8 on
                // Android.
                stream.write(content.getBytes());
            } catch (Exception e) {
                // Write failures are ignored.
            }
        }
    }

    public static void deleteFile(String name) {
        File dir = getInstrumentDir();
        if (dir != null && name != null) {
            (new File(dir, name)).delete();
        }
    }

    /**
     * Returns the parsed file, or null when the name is null or the folder is missing.
     */
    public static JSONObject readReport(String name) {
        File dir = getInstrumentDir();
        if (dir != null && name != null) {
            File file = new File(dir, name);

            try {
                String content = Utility.readStreamToString(new FileInputStream(file));
                return new JSONObject(content);
            } catch (Exception e) {
                // A missing, unreadable or non-JSON file is removed, so later reads do not meet it
                // again.
                deleteFile(name);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * An empty array sends nothing, and reports must not be null. The whole array becomes one
     * string value, e.g. key "error_reports" maps to "[{...},{...}]".
     */
    public static void uploadReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        if (reports.length() != 0) {
            JSONObject payload = new JSONObject();

            try {
                payload.put(key, reports.toString());
            } catch (JSONException e) {
                return;
            }

            Set<LoggingBehavior> behaviors = FacebookSdk.getLoggingBehaviors();
            Validate.sdkInitialized();
            // Posts to "<application id>/instruments" with no access token. The callback runs when
            // the async request completes.
            GraphRequest.newPostRequest(null, String.format("%s/instruments", new Object[]{FacebookSdk.getApplicationId()}), payload, callback).executeAsync();
        }
    }
}
