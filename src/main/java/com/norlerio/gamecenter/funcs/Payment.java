/*
 * Drives Google Play in-app purchases through IabHelper and reports each outcome as a
 * PAYMENT_INAPP status event. OnInit must run first, because it creates mHelper and starts its
 * asynchronous setup. InAPP launches the purchase flow from a BillingActivity, consumes the
 * purchase if it succeeds, and finishes that activity on every path. The is_asyncing flag allows
 * only one purchase at a time and is cleared on each completion or error.
 */
package com.norlerio.gamecenter.funcs;

import com.norlerio.gamecenter.inter.DispatchContext;
import com.norlerio.google.play.util.IabHelper;
import com.norlerio.google.play.util.IabResult;
import com.norlerio.google.play.util.Purchase;
import com.norlerio.utilities.BillingActivity;
import com.norlerio.utilities.Common;

public class Payment {
    /**
     * Request code that tags the purchase flow's activity result.
     */
    static final int RC_REQUEST = 10001;
    public static IabHelper mHelper;
    /**
     * Set when a purchase starts and cleared on every terminal path in InAPP; while it is set, new
     * requests are rejected with status 6.
     */
    static boolean is_asyncing = false;

    public static void OnInit(String public_key) {
        // Setup finishes asynchronously, and a setup failure is only traced; no status event
        // reports it to the caller.
        mHelper = new IabHelper(DispatchContext.context, public_key);
        mHelper.enableDebugLogging(true);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Common.DebugTrace("Payment.OnInit", "Problem setting up In-app Billing: " + result);
                    return;
                }
                Common.DebugTrace("Payment.OnInit", "Setup successful.");
            }
        });
    }

    /**
     * Status codes sent: 6 busy, 5 launch threw (for example, mHelper is still null because OnInit
     * never ran), 1 purchase failed, 4 consume threw, 3 consume failed, and 0 for paid and
     * consumed.
     */
    public static void InAPP(String product_id, final BillingActivity ac) {
        if (is_asyncing) {
            Common.DebugTrace("Payment.InAPP", "Payment is asyncing");
            DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"other payment action running?\", \"status\":\"6\"}");
            // Every exit finishes ac, which closes the BillingActivity that hosts the flow.
            ac.finish();
            return;
        } else {
            is_asyncing = true;
            try {
                Common.DebugTrace("Payment.InAPP", "Starting launchPurchaseFlow.");
                // The empty last argument is the developer payload sent with the purchase.
                mHelper.launchPurchaseFlow(ac, product_id, RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        Common.DebugTrace("Payment.InAPP", "mHelper.launchPurchaseFlow > IabHelper.OnIabPurchaseFinishedListener > onIabPurchaseFinished");
                        if (result.isFailure() || !verifyDeveloperPayload(purchase)) {
                            is_asyncing = false;
                            DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"wrong order status\", \"status\":\"1\"}");
                            ac.finish();
                            return;
                        }

                        Common.DebugTrace("Payment.InAPP", "goto mHelper.consumeAsync");
                        try {
                            // Consuming the purchase lets the same product be bought again, and
                            // status 0 is sent only after consumption succeeds.
                            mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    Common.DebugTrace("Payment.InAPP.consumeAsync.onConsumeFinished|" + result.isSuccess());
                                    if (result.isSuccess()) {
                                        DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"pay finished\", \"status\":\"0\"}");
                                    } else {
                                        DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"consume failed\", \"status\":\"3\"}");
                                    }
                                    // The flag is cleared only after the result event is
                                    // dispatched, so a new purchase cannot start before this one's
                                    // outcome is sent.
                                    is_asyncing = false;
                                    ac.finish();

                                }//end onConsumeFinished
                            });
                        } catch (Exception e) {
                            Common.DebugTrace("Payment.InAPP.consumeAsync", "Exception:", e.getMessage());
                            DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"can't consumeAsync, message: " + e.getMessage() + "\", \"status\":\"4\"}");
                            is_asyncing = false;
                            ac.finish();
                        }//end mHelper.consumeAsync

                    }//end onIabPurchaseFinished

                    private boolean verifyDeveloperPayload(Purchase purchase) {
                        return true;
                    }
                }//end IabHelper.OnIabPurchaseFinishedListener
                        , "");
            } catch (Exception e) {
                Common.DebugTrace("Payment.InAPP", "Exception:", e.getMessage());
                DispatchContext.instance.dispatchStatusEventAsync("PAYMENT_INAPP", "{\"msg\": \"start bill error, maybe not init? | " + e.getMessage() + "\", \"status\":\"5\"}");
                ac.finish();
                // The flag is cleared here as well; without this, a failed launch would block
                // every later purchase with status 6.
                is_asyncing = false;
            }
        }
    }
}
