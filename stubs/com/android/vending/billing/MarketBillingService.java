package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MarketBillingStub;

/**
 * Stand-in for the store app's in-app billing service (the binder its MarketBillingService
 * serves), which cannot be had here. It answers unpaid: billing is supported, a purchase request
 * ends cancelled by the user, and restoring finds only the orders it has reported. Only a test's
 * own call to reportPurchase reports a purchase, through the answers the store gives: an
 * IN_APP_NOTIFY broadcast, then the purchase state on GET_PURCHASE_INFORMATION. The host hands
 * it to bindService for the billing action; the app holds no reference to it.
 */
public class MarketBillingService extends MarketBillingStub {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_DEVELOPER_ERROR = 5;

    private final Context context;
    private long nextRequestId = 1;
    private int nextOrder = 1;
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private final Map<String, JSONObject> unconfirmed = new LinkedHashMap<String, JSONObject>();

    public MarketBillingService(Context context) {
        this.context = context;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public synchronized Bundle send(Bundle request) {
        String method = request.getString("BILLING_REQUEST");
        Bundle response = new Bundle();
        long requestId = nextRequestId++;
        response.putLong("REQUEST_ID", requestId);
        response.putInt("RESPONSE_CODE", RESULT_OK);
        // Billing is always reported as supported here, whereas the store can answer that billing
        // is unavailable for the device or account.
        if ("CHECK_BILLING_SUPPORTED".equals(method)) {
            response.remove("REQUEST_ID");
        } else if ("REQUEST_PURCHASE".equals(method)) {
            Intent checkout = new Intent("com.android.vending.billing.CHECKOUT").putExtra("ITEM_ID", request.getString("ITEM_ID"));
            response.putParcelable("PURCHASE_INTENT", PendingIntent.getActivity(context, 0, checkout, PendingIntent.FLAG_IMMUTABLE));
            // Every purchase request is answered at once with a user cancel and no checkout. The
            // store sends a purchase's response code only after the user has been through its
            // checkout.
            respond(requestId, RESULT_USER_CANCELED);
        } else if ("GET_PURCHASE_INFORMATION".equals(method)) {
            List<JSONObject> reported = new ArrayList<JSONObject>();
            for (String id : request.getStringArray("NOTIFY_IDS")) {
                if (unconfirmed.containsKey(id)) {
                    reported.add(unconfirmed.get(id));
                }
            }
            purchaseStateChanged(request.getLong("NONCE"), reported);
            respond(requestId, RESULT_OK);
        } else if ("CONFIRM_NOTIFICATIONS".equals(method)) {
            for (String id : request.getStringArray("NOTIFY_IDS")) {
                unconfirmed.remove(id);
            }
            respond(requestId, RESULT_OK);
        } else if ("RESTORE_TRANSACTIONS".equals(method)) {
            if (!orders.isEmpty()) {
                purchaseStateChanged(request.getLong("NONCE"), orders);
            }
            respond(requestId, RESULT_OK);
        } else {
            response.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
        }
        return response;
    }

    /**
     * A test's own call: the store reports that the product has been bought.
     */
    public synchronized void reportPurchase(String productId) {
        String notificationId = "notification-" + nextOrder;
        JSONObject order = new JSONObject();
        try {
            order.put("notificationId", notificationId);
            order.put("orderId", "order-" + nextOrder++);
            order.put("packageName", context.getPackageName());
            order.put("productId", productId);
            order.put("purchaseTime", System.currentTimeMillis());
            order.put("purchaseState", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        orders.add(order);
        unconfirmed.put(notificationId, order);
        broadcast(new Intent("com.android.vending.billing.IN_APP_NOTIFY").putExtra("notification_id", notificationId));
    }

    private void purchaseStateChanged(long nonce, List<JSONObject> reported) {
        JSONObject data = new JSONObject();
        try {
            data.put("nonce", nonce);
            data.put("orders", new JSONArray(reported));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        broadcast(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                .putExtra("inapp_signed_data", data.toString())
                .putExtra("inapp_signature", ""));
    }

    private void respond(long requestId, int code) {
        broadcast(new Intent("com.android.vending.billing.RESPONSE_CODE")
                .putExtra("request_id", requestId)
                .putExtra("response_code", code));
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
