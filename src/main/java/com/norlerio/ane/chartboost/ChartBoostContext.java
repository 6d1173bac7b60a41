package com.norlerio.ane.chartboost;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class ChartBoostContext extends FREContext {

	public static Activity activity;
	public static ChartBoostContext instance;

	// One function for the context's life, so the Chartboost that INIT sets stays for later calls.
	private final ChartBoostFunction function = new ChartBoostFunction();

	public ChartBoostContext() {
		instance = this;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("ChartBoostFunction", function);
		return functions;
	}

	@Override
	public void dispose() {
	}
}
