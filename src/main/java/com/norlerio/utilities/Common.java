package com.norlerio.utilities;

import com.norlerio.gamecenter.inter.DispatchContext;

public class Common {
    public static boolean IS_DEBUG = false;
    public static String APP_KEY = null;
    public static String BASIC_URL = null;

    static public void DebugTrace(String ... args) {
        if (IS_DEBUG) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < args.length; i++) {
                sb.append(args[i]).append(" ");
            }

            DispatchContext.instance.dispatchStatusEventAsync("DEBUG_TRACE", sb.toString());
        }
    }
}
