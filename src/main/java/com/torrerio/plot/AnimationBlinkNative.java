/*
 * Static native getter and setter pairs for a blink animation on the native object named by
 * handle. They cover interval, blink count, blink style, replace style, replace colour and start
 * colour. Styles and colours cross as plain ints. Nothing is cached in Java, so every getter reads
 * the native object's current value.
 */
package com.torrerio.plot;

/**
 * Static-only bridge to the native blink animation API. The private constructor prevents instances.
 */
class AnimationBlinkNative {
    private AnimationBlinkNative() {
    }

    public static native double jni_GetBlinkInterval(long handle);

    public static native void jni_SetBlinkInterval(long handle, double blinkInterval);

    public static native int jni_GetBlinkNumberofTimes(long handle);

    public static native void jni_SetBlinkNumberofTimes(long handle, int blinkNumber);

    public static native int jni_GetBlinkStyle(long handle);

    public static native void jni_SetBlinkStyle(long handle, int blinkStyle);

    public static native int jni_GetReplaceStyle(long handle);

    public static native void jni_SetReplaceStyle(long handle, int replaceStyle);

    public static native void jni_SetBlinkAnimationReplaceColor(long handle, int color);

    public static native int jni_GetBlinkAnimationReplaceColor(long handle);

    public static native void jni_SetBlinkAnimationStartColor(long handle, int color);

    public static native int jni_GetBlinkAnimationStartColor(long handle);
}
