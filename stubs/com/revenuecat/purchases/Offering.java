/* Stand-in for RevenueCat Purchases (3.x API): an offering with its lifetime package. */
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;

public final class Offering {
    final String identifier;
    private final Package lifetime;

    public Offering(String identifier, Package lifetime) {
        this.identifier = identifier;
        this.lifetime = lifetime;
    }

    public List<Package> getAvailablePackages() {
        return Collections.singletonList(lifetime);
    }

    public Package getLifetime() {
        return lifetime;
    }
}
