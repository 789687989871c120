package com.torrerio.plot;

/**
 * Static-only bridge to the native show animation API. The private constructor prevents instances.
 */
class AnimationShowNative {
    private AnimationShowNative() {
    }

    /**
     * The state is a boolean and the effect an int code; the tests store effect 3 and read back 3.
     */
    public static native void jni_SetShowState(long handle, boolean state);

    public static native boolean jni_GetShowState(long handle);

    public static native void jni_SetShowEffect(long handle, int showEffect);

    public static native int jni_GetShowEffect(long handle);
}
