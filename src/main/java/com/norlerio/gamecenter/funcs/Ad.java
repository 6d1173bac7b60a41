/*
 * Shows a full-screen image ad over the host activity and reports progress as status events. Load
 * keeps the image and link URLs, builds the overlay views and starts a background thread that
 * downloads the image. That thread posts the bitmap or a failure to mHandler, which fills the
 * views and sends LOAD_AD with status 0 or 1. Show depends on the layout and activity that Load
 * stores, so Load must run first; Show attaches the overlay and wires clicks that remove it and
 * send SHOW_AD. Refresh is separate and fires an LCHTTP request tagged REFRESH_AD.
 */
package com.norlerio.gamecenter.funcs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norlerio.gamecenter.inter.DispatchContext;
import com.norlerio.utilities.Common;
import com.norlerio.utilities.LCHTTP;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class Ad {
    private static ImageView imageView = null;
    private static ImageView closeBtn = null;
    private static RelativeLayout layout = null;
    private static Activity activity = null;
    /**
     * Link opened by an ACTION_VIEW intent when the ad image is tapped; Load sets it.
     */
    private static String urlLink;
    /**
     * Image URL that runnable reads on the download thread; Load sets it before starting that
     * thread.
     */
    private static String url;
    private static Thread mThread;
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    /**
     * Receives results from the download thread so that the ImageViews are touched only from this
     * handler's thread; on success msg.obj carries the Bitmap.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_FAILURE:
                    DispatchContext.instance.dispatchStatusEventAsync("LOAD_AD", "{\"type\": \"Load\", \"status\":\"1\"}");
                    break;
                case MSG_SUCCESS:
                    imageView.setImageBitmap((Bitmap) msg.obj);
                    // The close icon is set only after the image arrives, so the close button
                    // shows nothing until a successful load.
                    closeBtn.setImageResource(DispatchContext.instance.getResourceId("drawable.closebtn"));
                    DispatchContext.instance.dispatchStatusEventAsync("LOAD_AD", "{\"type\": \"Load\", \"status\":\"0\"}");
                    break;
                default:
                    break;
            }
        }
    };
    
    public static void Refresh(){
		System.out.println("=========================Refresh");
        // Example: a default locale of English, United States gives en_US, which is sent as
        // lang=en_us after lowercasing.
        String lang = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        // This local url shadows the static field, so a refresh leaves the image URL used by Load
        // unchanged.
        String url = String.format(Common.BASIC_URL+
                "/api-%s/shared.get_single?muid=%s&device_type=%s&lang=%s", Common.APP_KEY, User.UserID.toString(), "android", lang.toLowerCase());
        LCHTTP task = new LCHTTP("REFRESH_AD");
        task.execute(url);
    }

    public static void Load(String urlImageString,String urlLinkString) {
        url = urlImageString;
        urlLink = urlLinkString;
        // Each Load rebuilds the views from scratch and replaces the references to any earlier
        // overlay.
        activity = DispatchContext.instance.getActivity();

        layout = new RelativeLayout(activity);
        layout.setGravity(Gravity.CENTER);
        imageView = new ImageView(activity);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The fixed id lets the close button's ALIGN_RIGHT rule refer to the image.
        imageView.setId(5);
        layout.addView(imageView);
        closeBtn = new ImageView(activity);
        RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the close button against the right edge of the image.
        lLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        layout.addView(closeBtn, lLayoutParams);

        // The download runs off the calling thread, so Load returns before the image arrives; the
        // LOAD_AD event reports the outcome.
        mThread=new Thread(runnable);
        mThread.start();

    }
    
    public static void Show(){
    	System.out.println("layout.getParent()-----------------------------"+layout.getParent());
        // Fill-parent params make the overlay cover the activity's content; the image is centred
        // by the layout gravity set in Load.
        RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        lLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.addContentView(layout, lLayoutParams);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // The overlay is removed and SHOW_AD is sent before the link is opened, so the
                    // ad closes even when starting the viewer throws; that exception is only
                    // traced.
                    layout.removeAllViews();
                    ((ViewGroup) layout.getParent()).removeView(layout);
                    DispatchContext.instance.dispatchStatusEventAsync("SHOW_AD", "{\"type\": \"close\", \"status\":\"0\"}");
                    Uri uri = Uri.parse(urlLink);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(i);
                } catch (Exception e) {
                    Common.DebugTrace("Ad.Show", "Exception:", e.getMessage());
                }

            }
        });
        
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeAllViews();
                ((ViewGroup) layout.getParent()).removeView(layout);
                DispatchContext.instance.dispatchStatusEventAsync("SHOW_AD", "{\"type\": \"close\", \"status\":\"0\"}");
            }
        });
    }

    static Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Bitmap bm;
            try {
                bm  = getHttpBitmap(url);
            }catch (Exception e) {
                mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
                return;
            }
            // getHttpBitmap returns null when the download fails
            if (bm == null) {
                mHandler.obtainMessage(MSG_FAILURE).sendToTarget();
                return;
            }
            mHandler.obtainMessage(MSG_SUCCESS, bm).sendToTarget();



        }
    };
    /**
     * Opens a connection with a 6000 ms connect timeout and caching off, then decodes the body
     * with BitmapFactory, and disconnects in finally. Any exception is printed and yields null,
     * and a body that BitmapFactory cannot decode also gives null.
     */
    public static Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            try (InputStream is = conn.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bitmap;
    }


}
