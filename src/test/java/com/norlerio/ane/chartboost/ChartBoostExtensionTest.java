package com.norlerio.ane.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norlerio.ane.utilities.Common;

import host.AirHost;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostExtensionTest {

	private final AirHost host = new AirHost();

	@Before
	public void load() throws Exception {
		ChartBoostContext.activity = null;
		Common.IS_DEBUG = false;
		host.load(ChartBoostExtension.class.getName());
	}

	private String call(String... args) {
		return host.call("ChartBoostFunction", args);
	}

	@Test
	public void getDeviceTypeAnswersAndroid() {
		assertEquals("android", call("GET_DEVICE_TYPE"));
	}

	@Test
	public void useDebugAnswersFinishedAndTracesGoOutAsEvents() {
		assertEquals("finished", call("USE_DEBUG"));
		call("GET_DEVICE_TYPE");
		assertTrue(host.events.contains("DEBUG_TRACE GET_DEVICE_TYPE -------> "));
	}

	@Test
	public void initNeedsAppIdAndSignature() {
		assertEquals("faild", call("INIT", "app"));
		assertEquals("finished", call("INIT", "app", "signature"));
		assertEquals(host.activity, ChartBoostContext.activity);
	}

	@Test
	public void showSingleShowsTheCachedInterstitialAndCachesTheNext() {
		assertNull(call("SHOW_SINGLE"));
		call("INIT", "app", "signature");
		assertEquals("finished", call("SHOW_SINGLE"));
		assertTrue(host.events.contains("DidCacheInterstitial Default"));
		host.events.clear();
		call("SHOW_SINGLE");
		assertEquals("DidShowInterstitial Default", host.events.get(0));
		assertTrue(host.events.contains("DidCacheInterstitial Default"));
	}

	@Test
	public void showMoreAppShowsTheCachedMoreAppsAndCachesTheNext() {
		assertNull(call("SHOW_MOREAPP"));
		call("INIT", "app", "signature");
		call("SHOW_MOREAPP");
		host.events.clear();
		call("SHOW_MOREAPP");
		assertTrue(host.events.contains("DidShowMoreApps "));
		assertTrue(host.events.contains("DidCacheMoreApps "));
	}

	@Test
	public void delegateCallbacksReachTheAppNamedAfterTheCallback() {
		new Delegate().didClickInterstitial("Home");
		new Delegate().didCloseMoreApps();
		assertTrue(host.events.contains("DidClickInterstitial Home"));
		assertTrue(host.events.contains("DidCloseMoreApps "));
	}

	@Test
	public void commandNamesMatchCaseInsensitivelyAndUnknownOnesAnswerNull() {
		assertEquals("android", call("get_Device_type"));
		assertNull(call("NO_SUCH_COMMAND"));
	}
}
