// Stand-in for the Adobe AIR runtime's FREContext. The host that created the context attaches the
// app's Activity and the receiver of status events, which the runtime would pass to ActionScript.
package com.adobe.fre;

import java.util.Map;
import java.util.function.BiConsumer;

import android.app.Activity;

public abstract class FREContext {

	private Activity activity;
	private BiConsumer<String, String> statusEvents;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Called by the host right after createContext. */
	public void attach(Activity activity, BiConsumer<String, String> statusEvents) {
		this.activity = activity;
		this.statusEvents = statusEvents;
	}

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.accept(code, level);
	}

	/** Answers the id of the app resource named "type.name", or 0 when there is none. */
	public int getResourceId(String name) {
		int dot = name.indexOf('.');
		return activity.getResources().getIdentifier(name.substring(dot + 1), name.substring(0, dot),
				activity.getPackageName());
	}
}
