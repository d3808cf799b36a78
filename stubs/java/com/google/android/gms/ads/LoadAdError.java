// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError): not served by any registry.
package com.google.android.gms.ads;

/** The error an ad load reports; the stand-in reports "no fill" (code 3) for every request. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
