// Stand-in for Google Play Billing, which is not served here: only the members that MainActivity calls.
// There is no store on this machine, so every answer is BILLING_UNAVAILABLE (3) and nothing is ever bought,
// unless a test's own call to answerBillingFlowWith sets the answer that launchBillingFlow gives.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {

    private static final int BILLING_UNAVAILABLE = 3;
    private static int billingFlowAnswer = BILLING_UNAVAILABLE;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the response code that the next billing flows report to the PurchasesUpdatedListener. */
    public static void answerBillingFlowWith(int responseCode) {
        billingFlowAnswer = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BILLING_UNAVAILABLE);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(BILLING_UNAVAILABLE, null);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(billingFlowAnswer, Collections.<Purchase>emptyList());
        return billingFlowAnswer;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface SkuType {
        String SUBS = "subs";
    }
}
