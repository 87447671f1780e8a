/*
 * A single instance holds the binder, a bound flag, a queue of requests waiting for the connection
 * and a map of sent requests keyed by the store's request id. The static entry points go through
 * run, which sends at once when connected; otherwise it queues the request and binds once, and
 * onServiceConnected drains the queue. Each request builds its own bundle and reads the
 * synchronous reply. handleBroadcast matches RESPONSE_CODE against the sent map, turns
 * IN_APP_NOTIFY into a purchase-information request and parses PURCHASE_STATE_CHANGED into
 * transactions. Shared fields are guarded by the instance's monitor.
 */
package tiny.lib.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import tiny.lib.billing.BillingHelper.PurchaseState;
import tiny.lib.billing.BillingHelper.ResponseCode;
import tiny.lib.billing.model.Transaction;
import tiny.lib.misc.TinyMiscApp;
import unnamed.AppLog;
import unnamed.MarketBillingStub;
import unnamed.RemoteCommand;

/**
 * Talks to the store's in-app billing service: binds it on the first request, sends each request
 * through its binder, and takes the store's broadcasts (response codes, notifications, purchase
 * states) back to ResponseHandler.
 */
public final class BillingService implements ServiceConnection {

    /**
     * ACTION_BIND is sent pinned to the store's package. The other three are compared with the
     * action of incoming broadcasts in handleBroadcast.
     */
    static final String ACTION_BIND = "com.android.vending.billing.MarketBillingService.BIND";
    static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
    static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
    static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

    /**
     * Created eagerly; every static method works on it and locks it.
     */
    private static final BillingService instance = new BillingService();
    /**
     * Source of the nonces put into RESTORE_TRANSACTIONS and GET_PURCHASE_INFORMATION requests.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Null until onServiceConnected sets it, and set back to null on disconnect, unbind or a
     * RemoteException. run queues requests while it is null.
     */
    private RemoteCommand service;
    /**
     * True from a successful bindService until unbind. It is kept apart from service so that
     * requests queued while the connection is pending do not bind again.
     */
    private boolean bound;
    /**
     * Requests made before a connection exists. onServiceConnected drains them in order, or bind
     * fails them as unavailable.
     */
    private final LinkedList<BillingRequest> pending = new LinkedList<BillingRequest>();
    /**
     * Accepted asynchronous requests keyed by the store's REQUEST_ID. Each is removed when its
     * RESPONSE_CODE broadcast arrives.
     */
    private final HashMap<Long, BillingRequest> sent = new HashMap<Long, BillingRequest>();

    /**
     * One request to the store. Its bundle carries the method and the app's package; the answer
     * carries a response code and, for the asynchronous methods, the id that the store's later
     * RESPONSE_CODE broadcast names.
     */
    abstract static class BillingRequest {
        private final String method;
        private final int apiVersion;

        BillingRequest(String method, int apiVersion) {
            this.method = method;
            this.apiVersion = apiVersion;
        }

        /**
         * Keys every request carries; subclasses call this and add their own.
         */
        Bundle makeRequest() {
            Bundle request = new Bundle();
            request.putString("BILLING_REQUEST", method);
            request.putInt("API_VERSION", apiVersion);
            request.putString("PACKAGE_NAME", TinyMiscApp.getPackageName());
            return request;
        }

        /**
         * Reads the store's answer; an asynchronous request that was accepted waits for its
         * RESPONSE_CODE broadcast.
         */
        void handleResponse(Bundle response) {
            // A reply without RESPONSE_CODE counts as RESULT_ERROR through that constant's
            // ordinal.
            ResponseCode code = ResponseCode.valueOf(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal()));
            long requestId = response.getLong("REQUEST_ID", -1);
            // Example: RESULT_OK with REQUEST_ID 42 files the request under 42 and reports nothing
            // yet. RESULT_OK without an id, or any other code, is reported at once.
            if (code == ResponseCode.RESULT_OK && requestId >= 0) {
                // Locks the singleton because handleBroadcast reads sent from another path.
                synchronized (instance) {
                    instance.sent.put(requestId, this);
                }
            } else {
                responseCodeReceived(code);
            }
        }

        /**
         * Empty by default, so requests that do not override it, purchase information and
         * confirmations, drop their codes.
         */
        void responseCodeReceived(ResponseCode code) {
        }

        /**
         * Reported as RESULT_SERVICE_UNAVAILABLE along the same path as a store answer.
         */
        void serviceUnavailable() {
            responseCodeReceived(ResponseCode.RESULT_SERVICE_UNAVAILABLE);
        }
    }

    static final class CheckBillingSupported extends BillingRequest {
        private final String type;

        CheckBillingSupported(String type) {
            // Subscriptions ask for API version 2 and every other type for 1; RequestPurchase uses
            // the same rule.
            super("CHECK_BILLING_SUPPORTED", BillingHelper.ITEM_TYPE_SUBSCRIPTION.equals(type) ? 2 : 1);
            this.type = type;
        }

        @Override
        Bundle makeRequest() {
            Bundle request = super.makeRequest();
            request.putString("ITEM_TYPE", type);
            return request;
        }

        @Override
        void handleResponse(Bundle response) {
            // Ignores REQUEST_ID: the check's answer is final in the synchronous reply, so it is
            // never filed in sent.
            responseCodeReceived(ResponseCode.valueOf(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal())));
        }

        @Override
        void responseCodeReceived(ResponseCode code) {
            ResponseHandler.checkBillingSupportedResponse(code == ResponseCode.RESULT_OK, type);
        }
    }

    public static final class RequestPurchase extends BillingRequest {
        public final String productId;
        public final String productType;
        public final String developerPayload;

        RequestPurchase(String productId, String productType, String developerPayload) {
            super("REQUEST_PURCHASE", BillingHelper.ITEM_TYPE_SUBSCRIPTION.equals(productType) ? 2 : 1);
            this.productId = productId;
            this.productType = productType;
            this.developerPayload = developerPayload;
        }

        @Override
        Bundle makeRequest() {
            Bundle request = super.makeRequest();
            request.putString("ITEM_ID", productId);
            request.putString("ITEM_TYPE", productType);
            if (developerPayload != null) {
                request.putString("DEVELOPER_PAYLOAD", developerPayload);
            }
            return request;
        }

        @Override
        void handleResponse(Bundle response) {
            // The buy page is launched before the response code is handled. A reply without one
            // goes straight to the code handling.
            PendingIntent buyPage = response.getParcelable("PURCHASE_INTENT");
            if (buyPage != null) {
                // The fill-in intent is empty.
                ResponseHandler.buyPageIntentResponse(buyPage, new Intent());
            }
            super.handleResponse(response);
        }

        @Override
        void responseCodeReceived(ResponseCode code) {
            ResponseHandler.responseCodeReceived(this, code);
        }
    }

    public static final class RestoreTransactions extends BillingRequest {

        RestoreTransactions() {
            super("RESTORE_TRANSACTIONS", 1);
        }

        @Override
        Bundle makeRequest() {
            Bundle request = super.makeRequest();
            request.putLong("NONCE", random.nextLong());
            return request;
        }

        @Override
        void responseCodeReceived(ResponseCode code) {
            ResponseHandler.responseCodeReceived(this, code);
        }
    }

    static final class GetPurchaseInformation extends BillingRequest {
        private final String[] notifyIds;

        GetPurchaseInformation(String[] notifyIds) {
            super("GET_PURCHASE_INFORMATION", 1);
            this.notifyIds = notifyIds;
        }

        @Override
        Bundle makeRequest() {
            Bundle request = super.makeRequest();
            request.putLong("NONCE", random.nextLong());
            // Built by handleBroadcast with a single notification id.
            request.putStringArray("NOTIFY_IDS", notifyIds);
            return request;
        }
    }

    static final class ConfirmNotifications extends BillingRequest {
        private final String[] notifyIds;

        ConfirmNotifications(String[] notifyIds) {
            super("CONFIRM_NOTIFICATIONS", 1);
            this.notifyIds = notifyIds;
        }

        @Override
        Bundle makeRequest() {
            Bundle request = super.makeRequest();
            // Ids collected from the orders of one PURCHASE_STATE_CHANGED broadcast.
            request.putStringArray("NOTIFY_IDS", notifyIds);
            return request;
        }
    }

    /**
     * Each entry point wraps its arguments in a request and runs it on the singleton, where it
     * queues until connected.
     */
    public static void checkBillingSupported(String type) {
        instance.run(new CheckBillingSupported(type));
    }

    public static void requestPurchase(String productId, String type, String developerPayload) {
        instance.run(new RequestPurchase(productId, type, developerPayload));
    }

    public static void restoreTransactions() {
        instance.run(new RestoreTransactions());
    }

    /**
     * Clears service so the next request binds again. Requests already queued stay in pending
     * until a new connection arrives.
     */
    public static void unbind() {
        synchronized (instance) {
            if (instance.bound) {
                instance.bound = false;
                instance.service = null;
                TinyMiscApp.getContext().unbindService(instance);
            }
        }
    }

    /**
     * Reads service under the lock but sends outside it, so a slow remote call does not block
     * other threads that need the instance.
     */
    private void run(BillingRequest request) {
        RemoteCommand connected;
        synchronized (this) {
            connected = service;
            if (connected == null) {
                pending.add(request);
                // Binds once for many queued requests, because bound stays true while the
                // connection is pending.
                if (!bound) {
                    bind();
                }
                return;
            }
        }
        send(connected, request);
    }

    /**
     * Called from run with the instance lock held.
     */
    private void bind() {
        Intent intent = new Intent(ACTION_BIND).setPackage("com.android.vending");
        try {
            bound = TinyMiscApp.getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            AppLog.logErrorWithCause("BillingService.bind()", e);
        }
        if (!bound) {
            // Copies and clears the queue before calling back, so each queued request fails
            // exactly once even if a callback starts a new request.
            List<BillingRequest> failed = new ArrayList<BillingRequest>(pending);
            pending.clear();
            for (BillingRequest request : failed) {
                request.serviceUnavailable();
            }
        }
    }

    private void send(RemoteCommand connected, BillingRequest request) {
        try {
            // handleResponse runs on the caller's thread with the binder's reply.
            request.handleResponse(connected.send(request.makeRequest()));
        } catch (RemoteException e) {
            synchronized (this) {
                // Drops the binder so that later requests queue for the next onServiceConnected
                // instead of reusing it.
                service = null;
            }
            request.serviceUnavailable();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        List<BillingRequest> queued;
        RemoteCommand connected = MarketBillingStub.asInterface(binder);
        synchronized (this) {
            service = connected;
            // Copied under the lock and sent outside it, in the order the requests were queued.
            queued = new ArrayList<BillingRequest>(pending);
            pending.clear();
        }
        for (BillingRequest request : queued) {
            // No binder means no billing service to talk to.
            if (connected == null) {
                request.serviceUnavailable();
            } else {
                send(connected, request);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            // Only the binder is cleared and bound stays true, so new requests queue until the
            // platform connects again.
            service = null;
        }
    }

    /**
     * A broadcast of the store, from BillingReceiver.
     */
    static void handleBroadcast(Intent intent) {
        String action = intent.getAction();
        if (ACTION_RESPONSE_CODE.equals(action)) {
            BillingRequest request;
            synchronized (instance) {
                // A missing request_id reads as -1, which is never a key because only ids of 0 or
                // more are filed. remove makes a repeated broadcast a no-op.
                request = instance.sent.remove(intent.getLongExtra("request_id", -1));
            }
            if (request != null) {
                request.responseCodeReceived(ResponseCode.valueOf(intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal())));
            }
        } else if (ACTION_NOTIFY.equals(action)) {
            // Each notification becomes a GET_PURCHASE_INFORMATION request; the purchases
            // themselves are read from a PURCHASE_STATE_CHANGED broadcast.
            instance.run(new GetPurchaseInformation(new String[] {intent.getStringExtra("notification_id")}));
        } else if (ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
            purchaseStateChanged(intent.getStringExtra("inapp_signed_data"));
        }
    }

    /**
     * Hands each order of the store's purchase information on, then confirms its notifications.
     */
    private static void purchaseStateChanged(String signedData) {
        List<String> notifyIds = new ArrayList<String>();
        try {
            // A missing orders array means no transactions and no confirmation.
            JSONArray orders = new JSONObject(signedData).optJSONArray("orders");
            for (int i = 0; orders != null && i < orders.length(); i++) {
                // A JSONException in any order stops the loop. Orders before it have already been
                // handed on, and their notification ids are still confirmed below.
                JSONObject order = orders.getJSONObject(i);
                Transaction transaction = new Transaction();
                transaction.orderId = order.optString("orderId", null);
                // productId and purchaseState are required and throw when missing. The other
                // fields fall back to null or 0.
                transaction.productId = order.getString("productId");
                // Stored as the state's name so that Transaction.getPurchaseState can parse it
                // back.
                transaction.purchaseStateString = PurchaseState.valueOf(order.getInt("purchaseState")).name();
                transaction.purchaseTime = order.optLong("purchaseTime");
                transaction.developerPayload = order.optString("developerPayload", null);
                if (order.has("notificationId")) {
                    notifyIds.add(order.getString("notificationId"));
                }
                ResponseHandler.purchaseResponse(transaction);
            }
        } catch (JSONException e) {
            AppLog.logErrorWithCause("BillingService.purchaseStateChanged()", e);
        }
        if (!notifyIds.isEmpty()) {
            // Confirmation is sent only after every parsed order has been delivered.
            instance.run(new ConfirmNotifications(notifyIds.toArray(new String[notifyIds.size()])));
        }
    }
}
