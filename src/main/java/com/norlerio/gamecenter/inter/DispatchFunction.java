/*
 * Single entry point for ActionScript calls into the extension. args[0] names a command, matched
 * case-insensitively against the cmds enum, and the remaining arguments are its string parameters.
 * SET_DEBUG, SET_APP_KEY and SET_BASIC_URL are handled first and return at once when valid. Every
 * other command needs both the app key and the basic URL to be set, and all but USER_ACTIVE and
 * PAYMENT_INAPP also need a non-null User.UserID. The command is then routed to User, Rank,
 * Payment, Ad or Apps, or it opens an activity. Outcomes reach ActionScript as status events; the
 * return value is "finished", or null if anything threw.
 */
package com.norlerio.gamecenter.inter;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.norlerio.gamecenter.funcs.Ad;
import com.norlerio.gamecenter.funcs.Apps;
import com.norlerio.gamecenter.funcs.Payment;
import com.norlerio.gamecenter.funcs.Rank;
import com.norlerio.gamecenter.funcs.User;
import com.norlerio.utilities.BillingActivity;
import com.norlerio.utilities.Common;
import com.norlerio.utilities.WebActivity;

public class DispatchFunction implements FREFunction {

    public DispatchFunction() {

    }
    public enum cmds {
        USER_ACTIVE,
        USER_SETUSERNAME,
        USER_LOG,
        RANK_GETLIST,
        PAYMENT_INIT,               PAYMENT_INAPP,
        LOAD_AD,SHOW_AD,REFRESH_AD,
        APPS_GETLIST,               APPS_GETDETAIL, MORE_GAME,
        SET_DEBUG,SET_APP_KEY,      SET_BASIC_URL
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        // The first call stores the host activity, which Payment.OnInit later uses; later calls
        // keep that first value.
        if (DispatchContext.context == null) {
            DispatchContext.context = context.getActivity();
        }
        FREObject result = null;

        try {
            // Example: "load_ad" becomes LOAD_AD. An unknown name makes valueOf throw
            // IllegalArgumentException, and a missing args[0] also throws; both are caught below,
            // and call returns null.
            cmds cmd = cmds.valueOf(args[0].getAsString().toUpperCase());
            String cmd_string = cmd.toString();



            Common.DebugTrace(cmd_string, "------->");

            //set debug, appkey or basic url
            switch (cmd) {
                case SET_DEBUG:
                    // No command clears this flag, so tracing stays on once it is set.
                    Common.IS_DEBUG = true;
                    return FREObject.newObject("finished");

                case SET_APP_KEY:
                    if (args.length == 2) {
                        Common.APP_KEY = args[1].getAsString();
                        return FREObject.newObject("finished");
                    } else {
                        Common.DebugTrace(cmd_string, "wrong params length.");
                    }

                    // After this break the call goes through the checks below, and the second
                    // switch has no case for it. It then ends with "finished", or with a status
                    // 999 event when User.UserID is null.
                    break;

                case SET_BASIC_URL:
                    if (args.length == 2) {
                        Common.BASIC_URL = args[1].getAsString();
                        return FREObject.newObject("finished");
                    } else {
                        Common.DebugTrace(cmd_string, "wrong params length.");
                    }
                    break;
            }

            // Without both values no command runs, yet the call still returns "finished" and sends
            // no status event; only the debug trace records the cause.
            if (Common.APP_KEY == null || Common.BASIC_URL == null) {
                Common.DebugTrace("unset appkey or basic_url");
            } else {
                // USER_ACTIVE and PAYMENT_INAPP may run while User.UserID is still null. Every
                // other command gets a status 999 event under its own name instead of running.
                if (cmd_string != "PAYMENT_INAPP" && cmd_string != "USER_ACTIVE" && cmd_string != "SET_DEBUG" && User.UserID == null) {
                    Common.DebugTrace(cmd_string, "<------");
                    DispatchContext.instance.dispatchStatusEventAsync(cmd_string, "{\"msg\": \"uncall user.active\", \"status\":\"999\"}");
                    return FREObject.newObject("finished");
                } else {
                    switch (cmd) {
                        case USER_ACTIVE:
                            // Each handler checks for the exact argument count; on a mismatch the
                            // call is only traced, and no status event is sent.
                            if (args.length == 2) {
                                String channel_id = args[1].getAsString();
                                User.Active(channel_id);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;
                        case USER_SETUSERNAME:
                            if (args.length == 2) {
                                String new_username = args[1].getAsString();
                                User.SetUserName(new_username);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;
                        case USER_LOG:
                            if (args.length == 4) {
                                String log_key = args[1].getAsString();
                                String log_value = args[2].getAsString();
                                String is_auto_inc = args[3].getAsString();
                                User.Log(log_key,log_value,is_auto_inc);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;

                        case RANK_GETLIST:
                            if (args.length == 4) {
                                String key = args[1].getAsString();
                                String offset = args[2].getAsString();
                                String count = args[3].getAsString();
                                Rank.GetList(key, offset, count);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;

                        case PAYMENT_INIT:
                            if (args.length == 2) {
                                String public_key = args[1].getAsString();
                                Payment.OnInit(public_key);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;

                        case PAYMENT_INAPP:
                            if (args.length == 2) {
                                String product_id = args[1].getAsString();
                                try {
                                    // The purchase runs inside BillingActivity, which receives the
                                    // product id as the product_id extra.
                                    Intent in = new Intent(context.getActivity(), BillingActivity.class);
                                    in.putExtra("product_id", product_id);
                                    context.getActivity().startActivity(in);
                                } catch (Exception e) {
                                    Common.DebugTrace(cmd_string, "Exception Start Activity: ", e.getMessage());
                                }
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;

                        case LOAD_AD:
                            // This case has no argument-count check. Fewer than three arguments
                            // throw, the exception is caught below, and call returns null.
                            String urlImage = args[1].getAsString();
                            String urlLink = args[2].getAsString();
                        	Ad.Load(urlImage,urlLink);
                        	break;
                            
                        case SHOW_AD:
                        	// Show uses the views built by Load, so LOAD_AD must come first.
                        	Ad.Show();
                        	break;
                            
                        case REFRESH_AD:
                    		Ad.Refresh();
                        	break;                            
                            
                        case APPS_GETLIST:
                            if (args.length == 2) {
                                String key = args[1].getAsString();
                                Apps.GetList(key);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;
                        case APPS_GETDETAIL:
                            if (args.length == 2) {
                                String uniq_id = args[1].getAsString();
                                Apps.GetDetail(uniq_id);
                            } else {
                                Common.DebugTrace(cmd_string, "wrong params length.");
                            }
                            break;
                        case MORE_GAME:
                            String url;
                        	// A first argument of cn selects the zh_cn listing, and any other
                        	// value selects en_us; if that argument is missing, the call throws
                        	// and returns null.
                        	if("cn".equals(args[1].getAsString())){
                                url = "http://app.moregames.example/api-YOUR_APP_KEY/shared.get_list?lang=zh_cn&device=android";
                        	}else{
                                url = "http://app.moregames.example/api-YOUR_APP_KEY/shared.get_list?lang=en_us&device=android";
                        	}
                            
                            try {
                                // The listing opens in WebActivity, which receives the URL as the
                                // webUrl extra.
                                Intent in = new Intent(context.getActivity(), WebActivity.class);
                                in.putExtra("webUrl", url);
                                context.getActivity().startActivity(in);
                            } catch (Exception e) {
                                Common.DebugTrace(cmd_string, "Exception Start Activity: ", e.getMessage());
                            }
                            break;

                    }//end switch

                }
            }

            // "finished" only confirms that the command was dispatched; its results arrive later
            // as status events.
            result = FREObject.newObject("finished");
        } catch (Exception e) {
            Common.DebugTrace("Runtime Exception: ", e.getMessage());
        }
        return result;
    }

}
