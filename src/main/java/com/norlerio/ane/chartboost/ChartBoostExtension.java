/*
 * AIR native extension entry point: each createContext call returns a new ChartBoostContext, while
 * initialize and dispose do nothing.
 */
package com.norlerio.ane.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ChartBoostExtension implements FREExtension {

	
	@Override
	public FREContext createContext(String extId) {		
		return new ChartBoostContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}

}
