/* Stand-in for the in-app billing library (BillingProcessor): not the real store; it answers unpaid. See README. */
package com.anjlab.android.iab.v3;

/**
 * Holds no purchase data, unlike the library's class.
 */
public class TransactionDetails {
}
