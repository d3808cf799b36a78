// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClient, its implementation): not served by any registry.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client without a store: answers go to the listeners on the main looper, as the real client
 * delivers them. Connection states: 0 disconnected, 1 connecting, 2 connected, 3 closed.
 */
final class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;
    /** The price of every product the stand-in describes; nothing is charged. */
    private static final String STAND_IN_PRICE = "0.99 (stand-in)";
    private static final long STAND_IN_PRICE_MICROS = 990_000L;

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

    /**
     * Describes each product asked for as the stand-in's own: one offer with one pricing phase
     * whose price says it is the stand-in's. No store stands behind it, so it cannot be bought.
     */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult answer = isReady() ? result(BillingResponseCode.OK, "") : disconnected();
        List<ProductDetails> details = new ArrayList<>();
        if (isReady()) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(standInDetails(product));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, details));
    }

    private static ProductDetails standInDetails(QueryProductDetailsParams.Product product) {
        try {
            JSONObject phase = new JSONObject().put("formattedPrice", STAND_IN_PRICE).put("priceAmountMicros", STAND_IN_PRICE_MICROS);
            JSONObject offer = new JSONObject().put("offerIdToken", "stand-in:" + product.productId)
                    .put("pricingPhases", new JSONArray().put(phase));
            JSONObject json = new JSONObject().put("productId", product.productId).put("type", product.productType);
            if (ProductType.SUBS.equals(product.productType)) {
                json.put("subscriptionOfferDetails", new JSONArray().put(offer));
            }
            return new ProductDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
