// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served): a push message read from its extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message as delivered in a MESSAGING_EVENT intent's extras: the sender's data pairs as plain
 * string extras, the notification part as "gcm.n.*" (or "gcm.notification.*") extras, and
 * delivery fields under "google.*", "gcm.*", "from", "message_type" and "collapse_key".
 */
public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data pairs of the message (the extras that are not delivery or notification fields). */
    @NonNull
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> pairs = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    pairs.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(pairs);
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    /** Title and body of the notification part. */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle bundle) {
            this.title = field(bundle, "title");
            this.body = field(bundle, "body");
        }

        private static String field(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
