// Stand-in for the Chartboost ad SDK: no network and no ad screens. A cache only marks the ad as
// cached, a show of a cached ad only uses it up, and each step reports to the delegate as the SDK's
// callbacks would.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost shared;

	private ChartboostDelegate delegate;
	private boolean interstitialCached;
	private boolean moreAppsCached;

	public static Chartboost sharedChartboost() {
		if (shared == null) shared = new Chartboost();
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void onStart(Activity activity) {
	}

	public void cacheInterstitial() {
		if (!delegate.shouldRequestInterstitial(DEFAULT_LOCATION)) return;
		interstitialCached = true;
		delegate.didCacheInterstitial(DEFAULT_LOCATION);
	}

	public void showInterstitial() {
		if (!interstitialCached) {
			delegate.didFailToLoadInterstitial(DEFAULT_LOCATION);
		} else if (delegate.shouldDisplayInterstitial(DEFAULT_LOCATION)) {
			interstitialCached = false;
			delegate.didShowInterstitial(DEFAULT_LOCATION);
		}
	}

	public void cacheMoreApps() {
		if (!delegate.shouldRequestMoreApps()) return;
		moreAppsCached = true;
		delegate.didCacheMoreApps();
	}

	public void showMoreApps() {
		if (!moreAppsCached) {
			delegate.didFailToLoadMoreApps();
		} else if (delegate.shouldDisplayMoreApps()) {
			moreAppsCached = false;
			delegate.didShowMoreApps();
		}
	}
}
