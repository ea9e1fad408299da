/* Stand-in for RevenueCat Purchases (3.x API): a failed call, such as a package not offered. */
package com.revenuecat.purchases;

public final class PurchasesError {
}
