// Stand-in for com.google.firebase.inappmessaging.model.RateLimit (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging.model;

/** A limit on how often messages show, counted under a key. */
public class RateLimit {

    private final String limiterKey;

    public RateLimit(String limiterKey) {
        this.limiterKey = limiterKey;
    }

    /** The key the count is kept under. */
    public String limiterKey() {
        return limiterKey;
    }
}
