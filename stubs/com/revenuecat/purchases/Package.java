/* Stand-in for RevenueCat Purchases (3.x API): a product to buy and the entitlement it grants. */
package com.revenuecat.purchases;

public final class Package {
    final String identifier;
    final String entitlement;

    public Package(String identifier, String entitlement) {
        this.identifier = identifier;
        this.entitlement = entitlement;
    }
}
