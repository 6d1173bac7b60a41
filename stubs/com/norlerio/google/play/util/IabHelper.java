// Stand-in for Google Play's in-app billing helper: no Play service and no purchase screen. Setup
// succeeds; a purchase answers later on the main thread, as the purchase screen's result would:
// unpaid, unless a test's own call has set answerPaid. A consume then succeeds.
package com.norlerio.google.play.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IabHelper {

	/** Whether a purchase answers paid; only a test sets it. */
	public static boolean answerPaid = false;

	private static final int OK = 0;
	private static final int USER_CANCELED = 1;

	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private boolean setupDone;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		setupDone = true;
		listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData) {
		if (!setupDone) throw new IllegalStateException("IAB helper is not set up.");
		final boolean paid = answerPaid;
		mainThread.post(() -> {
			if (paid) {
				listener.onIabPurchaseFinished(new IabResult(OK, "Success"), new Purchase());
			} else {
				listener.onIabPurchaseFinished(new IabResult(USER_CANCELED, "User canceled."), null);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mainThread.post(() -> listener.onConsumeFinished(purchase, new IabResult(OK, "Successful consume.")));
	}
}
