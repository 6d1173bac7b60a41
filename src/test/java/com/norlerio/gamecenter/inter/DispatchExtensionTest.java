package com.norlerio.gamecenter.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norlerio.gamecenter.funcs.Payment;
import com.norlerio.gamecenter.funcs.User;
import com.norlerio.google.play.util.IabHelper;
import com.norlerio.utilities.BillingActivity;
import com.norlerio.utilities.Common;
import com.norlerio.utilities.WebActivity;
import com.sun.net.httpserver.HttpServer;

import air.com.gplus.DartsOut.R;
import gameserver.GameServer;
import host.AirHost;

@RunWith(RobolectricTestRunner.class)
public class DispatchExtensionTest {

    private final AirHost host = new AirHost();
    private HttpServer server;
    private String serverUrl;

    @Before
    public void load() throws Exception {
        DispatchContext.context = null;
        Common.IS_DEBUG = false;
        Common.APP_KEY = null;
        Common.BASIC_URL = null;
        User.UserID = null;
        Payment.mHelper = null;
        IabHelper.answerPaid = false;
        server = GameServer.start(0);
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        host.load(DispatchExtension.class.getName());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String call(String... args) {
        return host.call("DispatchFunction", args);
    }

    private void setUp(boolean active) {
        call("SET_APP_KEY", "key1");
        call("SET_BASIC_URL", serverUrl);
        if (active) call("USER_ACTIVE", "google");
        host.events.clear();
    }

    /** The level of the last status event sent under code, or null. */
    private String event(String code) {
        String level = null;
        for (String event : host.events) {
            if (event.startsWith(code + " ")) level = event.substring(code.length() + 1);
        }
        return level;
    }

    @Test
    public void setDebugSendsTracesFromThenOn() {
        call("SET_APP_KEY", "key1");
        assertNull(event("DEBUG_TRACE"));
        assertEquals("finished", call("SET_DEBUG"));
        call("SET_APP_KEY", "key1");
        assertEquals("SET_APP_KEY -------> ", event("DEBUG_TRACE"));
    }

    @Test
    public void appKeyAndBasicUrlMustBeSetFirst() {
        call("SET_DEBUG");
        call("SET_APP_KEY", "key1", "extra");
        assertTrue(host.events.contains("DEBUG_TRACE SET_APP_KEY wrong params length. "));
        assertEquals("finished", call("SET_APP_KEY", "key1"));
        call("USER_ACTIVE", "google");
        assertEquals("unset appkey or basic_url ", event("DEBUG_TRACE"));
        assertNull(event("USER_ACTIVE"));
        assertEquals("finished", call("SET_BASIC_URL", serverUrl));
        assertEquals("key1", Common.APP_KEY);
        assertEquals(serverUrl, Common.BASIC_URL);
    }

    @Test
    public void userActiveIsCalledFirstAndKeepsTheIdOfThisInstall() {
        setUp(false);
        call("RANK_GETLIST", "score", "0", "10");
        assertEquals("{\"msg\": \"uncall user.active\", \"status\":\"999\"}", event("RANK_GETLIST"));
        call("USER_ACTIVE", "google");
        String muid = User.UserID;
        assertEquals("{\"status\":\"0\",\"call\":\"user.active\",\"key\":\"key1\",\"params\":{\"muid\":\"" + muid
                + "\",\"channel_id\":\"google\"}}", event("USER_ACTIVE"));
        User.UserID = null;
        call("USER_ACTIVE", "google");
        assertEquals(muid, User.UserID);
    }

    @Test
    public void userSetUserNameSendsTheNameEncoded() {
        setUp(true);
        call("USER_SETUSERNAME", "Dart Fan&co");
        assertTrue(event("USER_SETUSERNAME").contains("\"call\":\"user.set_username\""));
        assertTrue(event("USER_SETUSERNAME").contains("\"username\":\"Dart Fan&co\""));
    }

    @Test
    public void userLogSendsKeyValueAndAutoInc() {
        setUp(true);
        call("USER_LOG", "games", "3", "1");
        assertTrue(event("USER_LOG").endsWith("\"key\":\"games\",\"value\":\"3\",\"is_auto_inc\":\"1\"}}"));
    }

    @Test
    public void rankGetListSendsKeyOffsetAndCount() {
        setUp(true);
        call("RANK_GETLIST", "score", "20", "10");
        assertTrue(event("RANK_GETLIST").contains("\"call\":\"rank.get_list\""));
        assertTrue(event("RANK_GETLIST").endsWith("\"key\":\"score\",\"offset\":\"20\",\"count\":\"10\"}}"));
    }

    @Test
    public void appsGetListAndGetDetail() {
        setUp(true);
        call("APPS_GETLIST", "key1");
        call("APPS_GETDETAIL", "app-7");
        assertTrue(event("APPS_GETLIST").contains("\"call\":\"apps.get_list\""));
        assertTrue(event("APPS_GETDETAIL").endsWith("\"uniq_id\":\"app-7\"}}"));
    }

    @Test
    public void refreshAdSendsTheServersAd() {
        setUp(true);
        call("REFRESH_AD");
        assertTrue(event("REFRESH_AD").contains("\"call\":\"shared.get_single\""));
        assertTrue(event("REFRESH_AD").contains("\"image_url\":\"" + serverUrl + "/ad.png\""));
    }

    @Test
    public void loadAdSendsStatusZeroOrOne() {
        setUp(true);
        call("LOAD_AD", serverUrl + "/ad.png", serverUrl + "/link");
        assertEquals("{\"type\": \"Load\", \"status\":\"0\"}", event("LOAD_AD"));
        call("LOAD_AD", serverUrl + "/missing.png", serverUrl + "/link");
        assertEquals("{\"type\": \"Load\", \"status\":\"1\"}", event("LOAD_AD"));
    }

    @Test
    public void showAdClosesOnTheCloseButtonAndOpensTheLinkOnTheImage() {
        setUp(true);
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        call("LOAD_AD", serverUrl + "/ad.png", serverUrl + "/link");
        call("SHOW_AD");
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ImageView close = (ImageView) ad.getChildAt(1);
        assertEquals(R.drawable.closebtn, shadowOf(close.getDrawable()).getCreatedFromResId());
        close.performClick();
        assertNull(ad.getParent());
        assertEquals("{\"type\": \"close\", \"status\":\"0\"}", event("SHOW_AD"));

        call("LOAD_AD", serverUrl + "/ad.png", serverUrl + "/link");
        call("SHOW_AD");
        host.events.clear();
        ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ad.getChildAt(0).performClick();
        assertNull(ad.getParent());
        assertEquals("{\"type\": \"close\", \"status\":\"0\"}", event("SHOW_AD"));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(serverUrl + "/link", link.getDataString());
    }

    @Test
    public void moreGameShowsTheListForTheLanguage() {
        setUp(true);
        call("MORE_GAME", "cn");
        Activity web = host.launched.get(0);
        assertTrue(web instanceof WebActivity);
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/shared.get_list?lang=zh_cn&device=android"));
    }

    @Test
    public void paymentInAppAnswersEachEndOfThePurchase() {
        setUp(true);
        call("PAYMENT_INAPP", "coins");
        assertTrue(event("PAYMENT_INAPP").endsWith("\"status\":\"5\"}"));
        call("PAYMENT_INIT", "public-key");
        call("PAYMENT_INAPP", "coins");
        assertEquals("{\"msg\": \"wrong order status\", \"status\":\"1\"}", event("PAYMENT_INAPP"));
        assertTrue(host.launched.get(1) instanceof BillingActivity);
        assertTrue(host.launched.get(1).isFinishing());

        IabHelper.answerPaid = true;
        call("PAYMENT_INAPP", "coins");
        assertEquals("{\"msg\": \"pay finished\", \"status\":\"0\"}", event("PAYMENT_INAPP"));
        host.events.clear();
        call("PAYMENT_INAPP", "coins");
        assertEquals("{\"msg\": \"pay finished\", \"status\":\"0\"}", event("PAYMENT_INAPP"));
        assertTrue(host.launched.get(3).isFinishing());

        Intent buy = new Intent(host.activity, BillingActivity.class).putExtra("product_id", "coins");
        Robolectric.buildActivity(BillingActivity.class, buy).create();
        Activity second = Robolectric.buildActivity(BillingActivity.class, buy).create().get();
        assertEquals("{\"msg\": \"other payment action running?\", \"status\":\"6\"}", event("PAYMENT_INAPP"));
        assertTrue(second.isFinishing());
    }
}
