/*
 * Stand-in for RevenueCat Purchases (3.x API), which is not served at that version; a billing
 * service is not rebuilt. It answers unpaid: no entitlement and no offering until a test's own
 * call adds an offering. Buying a package of such an offering grants that package's entitlement.
 */
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class Purchases {
    private static Purchases sharedInstance;

    private final Context application;
    private final Map<String, Offering> offerings = new HashMap<>();
    private final Map<String, EntitlementInfo> entitlements = new HashMap<>();

    private Purchases(Context application) {
        this.application = application;
    }

    public static void setDebugLogsEnabled(boolean enabled) {
    }

    /** The store lives as long as the application: configuring it again keeps what it holds. */
    public static Purchases configure(Context context, String apiKey) {
        Context application = context.getApplicationContext();
        if (sharedInstance == null || sharedInstance.application != application) {
            sharedInstance = new Purchases(application);
        }
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /** For a test's own call only: the store offers this offering from now on. */
    public void addOffering(Offering offering) {
        offerings.put(offering.identifier, offering);
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener listener) {
        listener.onReceived(purchaserInfo());
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        listener.onReceived(new Offerings(new HashMap<>(offerings)));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        for (Offering offering : offerings.values()) {
            if (offering.getAvailablePackages().contains(packageToPurchase)) {
                entitlements.put(packageToPurchase.entitlement, new EntitlementInfo(true));
                listener.onCompleted(purchaseOf(packageToPurchase), purchaserInfo());
                return;
            }
        }
        listener.onError(new PurchasesError(), false);
    }

    private PurchaserInfo purchaserInfo() {
        return new PurchaserInfo(new EntitlementInfos(new HashMap<>(entitlements)));
    }

    private Purchase purchaseOf(Package bought) {
        try {
            String json = new JSONObject()
                    .put("orderId", "GPA." + System.nanoTime())
                    .put("packageName", application.getPackageName())
                    .put("productId", bought.identifier)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1)
                    .put("purchaseToken", "token-" + System.nanoTime())
                    .toString();
            return new Purchase(json, "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
