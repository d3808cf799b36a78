// Stand-in for the Play Billing client (com.android.billingclient.api.AcknowledgePurchaseResponseListener): not served by any registry.
package com.android.billingclient.api;

/** Answer of {@link BillingClient#acknowledgePurchase}. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
