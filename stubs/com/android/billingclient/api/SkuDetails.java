// Stand-in for Google Play Billing, which is not served here: only the members that MainActivity calls.
package com.android.billingclient.api;

public class SkuDetails {
}
