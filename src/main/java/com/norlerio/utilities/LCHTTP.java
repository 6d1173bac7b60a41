package com.norlerio.utilities;

import android.os.AsyncTask;

import com.norlerio.gamecenter.inter.DispatchContext;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a url in the background and sends the answer's body to the app as the status event code;
 * a request that fails sends {"msg": ..., "status":"1"} instead.
 */
public class LCHTTP extends AsyncTask<String, Void, String> {
    private final String code;

    public LCHTTP(String code) {
        this.code = code;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream is = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = is.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "{\"msg\": " + JSONObject.quote("request failed: " + e) + ", \"status\":\"1\"}";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        Common.DebugTrace(code, "<------");
        DispatchContext.instance.dispatchStatusEventAsync(code, result);
    }
}
