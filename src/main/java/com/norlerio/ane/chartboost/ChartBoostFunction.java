/*
 * Handles calls from ActionScript. The first argument names a command, matched case-insensitively
 * against the cmds enum, and the later arguments feed that command. INIT must run before
 * SHOW_SINGLE or SHOW_MOREAPP, since those use the cb field that INIT sets.
 */
package com.norlerio.ane.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.chartboost.sdk.Chartboost;
import com.norlerio.ane.utilities.Common;

public class ChartBoostFunction implements FREFunction {
	
	public enum cmds
	{ GET_DEVICE_TYPE, USE_DEBUG, INIT
		,SHOW_SINGLE, SHOW_MOREAPP
	}

	private Chartboost cb;
	
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {		
		// Stores the caller's activity in the shared static field only if none is set yet; INIT
		// then uses it.
		if (ChartBoostContext.activity==null)ChartBoostContext.activity=ctx.getActivity();
				
		try	{
		// An unknown command name makes valueOf throw, so the outer catch returns null.
		cmds cmd=cmds.valueOf(args[0].getAsString().toUpperCase());
		Common.DebugTrace(cmd.toString(), "------->");	
		FREObject ret = FREObject.newObject("finished");
		
		switch (cmd)
		{
		case GET_DEVICE_TYPE:
			ret = FREObject.newObject("android");	
			break;
			
		case USE_DEBUG:
			Common.IS_DEBUG=true;
			break;
			
		case INIT:
			String app_id,app_signature;		
			try	{
				   app_id=args[1].getAsString();
				   app_signature=args[2].getAsString();
				}
			catch (Exception e)	{
			    Common.DebugTrace(e.getMessage());
				ret = FREObject.newObject("faild");
				break;
				}
			cb=Chartboost.sharedChartboost();
			cb.onCreate(ChartBoostContext.activity, app_id, app_signature, new Delegate());
			cb.startSession();
			cb.onStart(ChartBoostContext.activity);
			
			Common.DebugTrace("doed init");
			break;
			
		case SHOW_SINGLE:
			// Without an earlier INIT, cb is null and the call returns null; after showing,
			// cacheInterstitial is called.
			cb.showInterstitial();	
			cb.cacheInterstitial();
			break;
			
		case SHOW_MOREAPP:			
			cb.showMoreApps();
			cb.cacheMoreApps();
			break;
		}
		return ret;
			}
		catch (Exception e)	{
		   Common.DebugTrace("Runtime Exception: ", e.getMessage());
		   return null;
		    }
}	
}
