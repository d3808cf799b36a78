// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served): this device's registration token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

/**
 * Gives this installation a registration token: made once from random bytes and, when a default
 * FirebaseApp exists, kept in its shared preferences and handed to the app's messaging service
 * (onNewToken) when first made. Without a FirebaseApp the token lasts as long as the process.
 */
public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";

    private static FirebaseMessaging instance;

    @Nullable private String token;

    FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token, made on first request. */
    @NonNull
    public Task<String> getToken() {
        Context context = appContext();
        boolean created = false;
        String value;
        synchronized (this) {
            if (token == null && context != null) {
                token = preferences(context).getString(TOKEN_KEY, null);
            }
            if (token == null) {
                byte[] bytes = new byte[96];
                new SecureRandom().nextBytes(bytes);
                token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                created = true;
                if (context != null) {
                    preferences(context).edit().putString(TOKEN_KEY, token).apply();
                }
            }
            value = token;
        }
        if (created && context != null) {
            deliverNewToken(context, value);
        }
        return Tasks.forResult(value);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Starts the app's MESSAGING_EVENT service with a NEW_TOKEN intent. */
    private static void deliverNewToken(Context context, String token) {
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(context.getPackageName(), services.get(0).serviceInfo.name)
                .putExtra("token", token);
        try {
            context.startService(intent);
        } catch (IllegalStateException | SecurityException notAllowedNow) {
            // background start not allowed; the token is still returned and kept
        }
    }

    @Nullable
    private static Context appContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noDefaultApp) {
            return null;
        }
    }
}
