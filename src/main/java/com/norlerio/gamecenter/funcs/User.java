package com.norlerio.gamecenter.funcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norlerio.gamecenter.inter.DispatchContext;
import com.norlerio.utilities.Common;
import com.norlerio.utilities.LCHTTP;

import java.util.UUID;

public class User {
    public static String UserID = null;

    public static void Active(String channel_id) {
        // The id of this install, kept across starts.
        SharedPreferences prefs = DispatchContext.context.getSharedPreferences("gamecenter", Context.MODE_PRIVATE);
        UserID = prefs.getString("muid", null);
        if (UserID == null) {
            UserID = UUID.randomUUID().toString();
            prefs.edit().putString("muid", UserID).apply();
        }
        Send("USER_ACTIVE", "user.active", "channel_id", channel_id);
    }

    public static void SetUserName(String name) {
        Send("USER_SETUSERNAME", "user.set_username", "username", name);
    }

    public static void Log(String key, String value, String is_auto_inc) {
        Send("USER_LOG", "user.log", "key", key, "value", value, "is_auto_inc", is_auto_inc);
    }

    /** Calls module.method for this user with the given names and values; the answer comes as the event code. */
    static void Send(String code, String method, String... params) {
        StringBuilder url = new StringBuilder(Common.BASIC_URL + "/api-" + Common.APP_KEY + "/" + method + "?muid=" + Uri.encode(UserID));
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(Uri.encode(params[i + 1]));
        }
        new LCHTTP(code).execute(url.toString());
    }
}
