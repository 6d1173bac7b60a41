/*
 * Forwards debug text to the ActionScript side. When IS_DEBUG is on, DebugTrace joins its
 * arguments, each followed by a space, and DispatchEvent sends the result as a DEBUG_TRACE status
 * event through ChartBoostContext.instance.
 */
package com.norlerio.ane.utilities;

import com.norlerio.ane.chartboost.ChartBoostContext;

public class Common {
    public static boolean IS_DEBUG = false;


    static public void DebugTrace(String ... args) {
        if (IS_DEBUG) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < args.length; i++) {
                sb.append(args[i]).append(" ");
            }

            DispatchEvent("DEBUG_TRACE", sb.toString());
        }
    }

    static public void DispatchEvent(String flag, String data) {
        ChartBoostContext.instance.dispatchStatusEventAsync(flag, data);
    }
}
