package com.torrerio.plot;

/**
 * Static-only bridge to the native rotate animation API. The private constructor prevents instances.
 */
class AnimationRotateNative {
    private AnimationRotateNative() {
    }

    public static native void jni_SetRotateDirection(long handle, int direction);

    public static native int jni_GetRotateDirection(long handle);

    /**
     * Angles are set as three doubles but read back into an array the caller supplies.
     */
    public static native void jni_SetStartAngle(long handle, double x, double y, double z);

    /**
     * Fills angle instead of returning it; a start angle never set reads back as 0.
     */
    public static native void jni_GetStartAngle(long handle, double[] angle);

    public static native void jni_SetEndAngle(long handle, double x, double y, double z);

    public static native void jni_GetEndAngle(long handle, double[] angle);
}
