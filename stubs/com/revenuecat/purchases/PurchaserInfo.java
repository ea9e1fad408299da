/* Stand-in for RevenueCat Purchases (3.x API): what the customer is entitled to, see Purchases. */
package com.revenuecat.purchases;

public final class PurchaserInfo {
    private final EntitlementInfos entitlements;

    PurchaserInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
