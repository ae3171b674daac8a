/* Stand-in for the in-app billing library (BillingProcessor): not the real store; it answers unpaid. See README. */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingProcessor {
    /** The request code of this stand-in's purchase results. */
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;
    /** The purchased product id in a purchase result's data. */
    public static final String EXTRA_PRODUCT_ID = "productId";
    /** The code of the error that every purchase request reports: the store can't be had. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final IBillingHandler handler;

    /**
     * The context and license key are ignored, so no purchase signature is checked, unlike the
     * library.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public void initialize() {
        // Called at once, whereas the library calls it only after binding to the billing service.
        handler.onBillingInitialized();
    }

    public void release() {
    }

    /** Starts no purchase: the stand-in answers unpaid with a billing error. */
    public boolean subscribe(Activity activity, String productId) {
        handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    /** Handles only results with its own request code; a successful one with a product id is a purchase. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_FLOW_REQUEST_CODE) {
            return false;
        }
        String productId = data == null ? null : data.getStringExtra(EXTRA_PRODUCT_ID);
        if (resultCode == Activity.RESULT_OK && productId != null) {
            handler.onProductPurchased(productId, new TransactionDetails());
        } else {
            handler.onBillingError(resultCode, null);
        }
        return true;
    }
}
