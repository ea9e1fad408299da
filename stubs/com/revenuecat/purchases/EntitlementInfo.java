/* Stand-in for RevenueCat Purchases (3.x API): one entitlement granted by a purchase. */
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final boolean active;

    EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
