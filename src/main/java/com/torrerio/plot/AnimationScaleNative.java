package com.torrerio.plot;

/**
 * Static-only bridge to the native scale animation API. The private constructor prevents instances.
 */
class AnimationScaleNative {
    private AnimationScaleNative() {
    }

    /**
     * Start and end factors are separate doubles; the tests store an end factor of 0.5 and read it
     * back.
     */
    public static native void jni_SetStartScaleFactor(long handle, double scaleFactor);

    public static native double jni_GetStartScaleFactor(long handle);

    public static native void jni_SetEndScaleFactor(long handle, double scaleFactor);

    public static native double jni_GetEndScaleFactor(long handle);
}
