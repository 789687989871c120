package com.torrerio.ui;

/**
 * Stand-in for the 2D map control of the outside UI module: a named native control object of the
 * engine stand-in, so the engine can report a control's name.
 */
public class MapControl {
    private long handle = 0;

    public MapControl(String name) {
        handle = ControlNative.jni_New(name);
    }

    protected MapControl() {
    }

    protected static long getHandleCallBack(MapControl mapControl) {
        return mapControl.handle;
    }
}
