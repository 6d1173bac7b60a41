package com.norlerio.gamecenter.inter;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class DispatchContext extends FREContext {

    public static Activity context;
    public static DispatchContext instance;

    public DispatchContext() {
        instance = this;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("DispatchFunction", new DispatchFunction());
        return functions;
    }

    @Override
    public void dispose() {
    }
}
