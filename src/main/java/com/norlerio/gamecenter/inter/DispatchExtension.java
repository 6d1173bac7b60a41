package com.norlerio.gamecenter.inter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DispatchExtension implements FREExtension {

    @Override
    public FREContext createContext(String extId) {
        return new DispatchContext();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void initialize() {
    }
}
