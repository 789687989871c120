package com.torrerio.plot;

/**
 * Static-only bridge to the native grow animation API. The private constructor prevents instances.
 */
class AnimationGrowNative {
    private AnimationGrowNative() {
    }

    /**
     * Start and end locations are doubles; the tests store an end location of 0.75 and read it
     * back.
     */
    public static native void jni_SetStartLocation(long handle, double location);

    public static native double jni_GetStartLocation(long handle);

    public static native void jni_SetEndLocation(long handle, double location);

    public static native double jni_GetEndLocation(long handle);
}
