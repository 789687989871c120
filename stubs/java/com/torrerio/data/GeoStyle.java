package com.torrerio.data;

/**
 * Stand-in for the geometry style of the outside data module: a wrapper over a native handle.
 */
public class GeoStyle extends InternalHandle {
    protected GeoStyle() {
    }

    protected static GeoStyle createInstance(long handle) {
        GeoStyle geoStyle = new GeoStyle();
        geoStyle.setHandle(handle, false);
        return geoStyle;
    }

    protected static void clearHandle(GeoStyle geoStyle) {
        geoStyle.clearHandle();
    }

    protected static void changeHandle(GeoStyle geoStyle, long handle) {
        geoStyle.setHandle(handle, false);
    }

    protected static void refreshHandle(GeoStyle geoStyle, long handle) {
        geoStyle.setHandle(handle, false);
    }
}
