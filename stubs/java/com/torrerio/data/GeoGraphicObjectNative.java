package com.torrerio.data;

/**
 * Stand-in: native entry points of the engine stand-in's graphic objects.
 */
class GeoGraphicObjectNative {
    static {
        System.loadLibrary("plotengine");
    }

    private GeoGraphicObjectNative() {
    }

    static native long jni_New();

    static native void jni_Delete(long handle);

    static native void jni_AddControlPoint(long handle, double x, double y);

    /**
     * Fills left, bottom, right, top.
     */
    static native void jni_GetBounds(long handle, double[] bounds);

    static native int jni_GetID(long handle);

    static native void jni_SetID(long handle, int id);
}
