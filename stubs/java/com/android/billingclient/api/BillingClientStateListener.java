// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClientStateListener): not served by any registry.
package com.android.billingclient.api;

/** Told how {@link BillingClient#startConnection} ended, and when the connection is lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
