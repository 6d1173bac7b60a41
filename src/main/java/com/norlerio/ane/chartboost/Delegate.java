package com.norlerio.ane.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.norlerio.ane.utilities.Common;

/**
 * Logs each Chartboost callback and passes the did* ones on through Common.DispatchEvent, named
 * after the callback with the location as data. The should* methods allow everything and send no
 * event.
 */
public class Delegate implements ChartboostDelegate {
    
    //> Interstitial Delegate Methods    

    
    /**
     * Called before a chartboost interstitial is displayed. Always allows it.
     */
	@Override
    public boolean shouldDisplayInterstitial(String location) {
        // Unlike the other should* methods, this one logs nothing.
        return true;
    }
    
    
    /**
     * Called before a chartboost interstitial is requested. Always allows it.
     */
	@Override
    public boolean shouldRequestInterstitial(String location) {
        Common.DebugTrace("Should request interstitial for location \"" + location + "\"? Yes.");
        return true;
    }
    
    /**
     * Called when a interstitial is cached for a given location.
     */
	@Override
    public void didCacheInterstitial(String location) {
		Common.DebugTrace("Did cache interstitial for location \"" + location + "\".");
		// The event name is the callback name capitalised; the location is passed on unchanged.
		Common.DispatchEvent("DidCacheInterstitial", location);       
	}
    
    /**
     * Called when a interstitial fails to load.
     */
	@Override
    public void didFailToLoadInterstitial(String location) {
		Common.DebugTrace("Did fail to load interstitial for location \"" + location + "\".");
		Common.DispatchEvent("DidFailToLoadInterstitial", location);
		}
    
    /**
     * Called when an interstitial is dismissed.
     */
	@Override
    public void didDismissInterstitial(String location) {
		Common.DebugTrace("Did dismiss interstitial for location \"" + location + "\".");
		Common.DispatchEvent("DidDismissInterstitial", location);
		}
    
    /**
     * Called when an interstitial is closed.
     */
	@Override
    public void didCloseInterstitial(String location) {
		Common.DebugTrace("Did close interstitial for location \"" + location + "\".");
		Common.DispatchEvent("DidCloseInterstitial", location);
		}
    
    /**
     * Called when an interstitial has been clicked.
     */
	@Override
    public void didClickInterstitial(String location) {
		Common.DebugTrace("Did click interstitial for location \"" + location + "\".");
		Common.DispatchEvent("DidClickInterstitial", location);
		}
    
    /**
     * Called after an interstitial has been displayed on the screen.
     */
	@Override
    public void didShowInterstitial(String location) {
		Common.DebugTrace("Did show interstitial for location \"" + location + "\".");
		Common.DispatchEvent("DidShowInterstitial", location);
		}
    
    
    //> More Apps Delegate Methods

    
    /**
     * Called before the More Apps loading view is displayed. Always allows it.
     */
	@Override
    public boolean shouldDisplayLoadingViewForMoreApps() {
		Common.DebugTrace("Should display loading view for More Apps? Yes.");
        return true;
    }
    
	/**
	 * Always allows a More Apps request.
	 */
	@Override
	public boolean shouldRequestMoreApps() {
		Common.DebugTrace("Should request More Apps? Yes.");
		return true;
	}
	
	/**
	 * Always allows the More Apps page to be shown.
	 */
	@Override
	public boolean shouldDisplayMoreApps() {
		Common.DebugTrace("Should display More Apps? Yes.");
		return true;
	}
    
    /**
     * Called after the More Apps page is dismissed.
     */
	@Override
    public void didDismissMoreApps() {
		Common.DebugTrace("Did dismiss More Apps.");
		// More Apps callbacks carry no location, so every More Apps event sends an empty string as
		// its data.
		Common.DispatchEvent("DidDismissMoreApps", "");
		}
    
    /**
     * Called after the More Apps page is closed.
     */
	@Override
    public void didCloseMoreApps() {
		Common.DebugTrace("Did close More Apps.");
		Common.DispatchEvent("DidCloseMoreApps", "");
		}
    
    /**
     * Called when the More Apps page has been clicked.
     */
	@Override
    public void didClickMoreApps() {
		Common.DebugTrace("Did click More Apps.");
		Common.DispatchEvent("DidClickMoreApps", "");
		}
	
	/**
     * Called after the More Apps page has been displayed on the screen.
     */
	@Override
    public void didShowMoreApps() {
		Common.DebugTrace("Did show More Apps.");
		Common.DispatchEvent("DidShowMoreApps", "");
		}
	
	/**
     * Called when the More Apps page fails to load.
     */
	@Override
    public void didFailToLoadMoreApps() {
		Common.DebugTrace("Did fail to load More Apps.");
		Common.DispatchEvent("DidFailToLoadMoreApps", "");
		}
	
	/**
     * Called after the More Apps page has been loaded
     */
	@Override
    public void didCacheMoreApps() {
		Common.DebugTrace("Did cache More Apps.");
		Common.DispatchEvent("DidCacheMoreApps", "");
		}
	
    
    //> Other delegate methods
    
    
    /**
     * Called to decide whether interstitials may be requested in the first session. Always allows it.
     */
	@Override
    public boolean shouldRequestInterstitialsInFirstSession() {
        Common.DebugTrace("Should request interstitials in first session? Yes.");
        return true;
    }

}
