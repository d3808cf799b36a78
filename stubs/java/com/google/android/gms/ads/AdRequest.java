// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): not served by any registry.
package com.google.android.gms.ads;

/** An ad request; carries nothing, since the stand-in never asks an ad network. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
