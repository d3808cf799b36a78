// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClient, its implementation): not served by any registry.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

/**
 * The client without a store: answers go to the listeners on the main looper, as the real client
 * delivers them. Connection states: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
final class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionState = DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    @Override
    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        } else if (connectionState == CONNECTING) {
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already in the process of connecting to billing service.")));
        } else if (connectionState == CLOSED) {
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.SERVICE_DISCONNECTED,
                    "Client was already closed and can't be reused. Please create another instance.")));
        } else {
            connectionState = CONNECTING;
            mainHandler.post(() -> {
                if (connectionState != CONNECTING) {
                    return;
                }
                connectionState = CONNECTED;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }
    }

    @Override
    public void endConnection() {
        connectionState = CLOSED;
    }

    /** No purchases: the stand-in's user owns nothing. */
    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer;
        if (!isReady()) {
            answer = disconnected();
        } else if (TextUtils.isEmpty(params.productType)) {
            answer = result(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid product type.");
        } else {
            answer = result(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, Collections.emptyList()));
    }

    /** No products: there is no store to describe them. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, Collections.emptyList()));
    }

    /**
     * No purchase flow can run: answers BILLING_UNAVAILABLE (or SERVICE_DISCONNECTED before the
     * connection is set up), and tells the purchases listener the same with no purchases.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult answer = isReady()
                ? result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this device.")
                : disconnected();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, null));
        return answer;
    }

    /** Nothing is owned, so there is nothing to acknowledge. */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        if (!isReady()) {
            answer = disconnected();
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            answer = result(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid purchase token.");
        } else {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }
}
