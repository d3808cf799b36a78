// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served): a provider's token to sign in with.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/** A token issued by a provider (Google, Facebook) that a sign-in exchanges for a user. */
public class AuthCredential {

    private final String provider;
    @Nullable private final String idToken;
    @Nullable private final String accessToken;

    AuthCredential(String provider, @Nullable String idToken, @Nullable String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The provider id, e.g. "google.com". */
    @NonNull
    public String getProvider() {
        return provider;
    }

    /**
     * The account's id at the provider: the "sub" claim of an ID token that is a JWT, otherwise a
     * digest of the token, so the same token always names the same account.
     */
    String subject() {
        if (idToken != null) {
            String[] parts = idToken.split("\\.");
            if (parts.length == 3) {
                try {
                    String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                    JsonElement claims = JsonParser.parseString(payload);
                    if (claims.isJsonObject()) {
                        JsonObject object = claims.getAsJsonObject();
                        if (object.has("sub") && object.get("sub").isJsonPrimitive()) {
                            return object.get("sub").getAsString();
                        }
                    }
                } catch (RuntimeException notAJwt) {
                    // fall back to the digest below
                }
            }
        }
        return digest(provider + ":" + (idToken != null ? idToken : accessToken), 21);
    }

    /** The first length bytes of SHA-256(text), base64url without padding. */
    static String digest(String text, int length) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            byte[] head = new byte[length];
            System.arraycopy(hash, 0, head, 0, length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(head);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
