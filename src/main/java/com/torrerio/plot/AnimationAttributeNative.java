/*
 * Static native getter and setter pairs that read and write an attribute animation on the native
 * object named by handle. There are four property families: line colour, line width, surround line
 * width and surround line colour. Each family has a boolean switch plus start and end values.
 * Colours cross as int and widths as double. The Java side keeps no copy, so each getter returns
 * whatever the native object holds now. The native library must be loaded, as
 * InternalPlotEnvironment.LoadWrapJ does, before any call; otherwise the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.plot;

/**
 * Static-only bridge to the native attribute animation API. The private constructor prevents instances.
 */
class AnimationAttributeNative {
    private AnimationAttributeNative() {
    }

    public static native void jni_SetLineColorAttr(long handle, boolean lineColor);

    public static native boolean jni_GetLineColorAttr(long handle);

    public static native void jni_SetStartLineColor(long handle, int color);

    public static native int jni_GetStartLineColor(long handle);

    public static native void jni_SetEndLineColor(long handle, int color);

    public static native int jni_GetEndLineColor(long handle);

    public static native void jni_SetLineWidthAttr(long handle, boolean lineWidth);

    public static native boolean jni_GetLineWidthAttr(long handle);

    public static native void jni_SetStartLineWidth(long handle, double width);

    public static native double jni_GetStartLineWidth(long handle);

    public static native void jni_SetEndLineWidth(long handle, double width);

    public static native double jni_GetEndLineWidth(long handle);

    public static native void jni_SetSurroundLineWidthAttr(long handle, boolean surroundLineWidth);

    public static native boolean jni_GetSurroundLineWidthAttr(long handle);

    public static native void jni_SetStartSurroundLineWidth(long handle, double width);

    public static native double jni_GetStartSurroundLineWidth(long handle);

    public static native void jni_SetEndSurroundLineWidth(long handle, double width);

    public static native double jni_GetEndSurroundLineWidth(long handle);

    public static native void jni_SetStartSurroundLineColor(long handle, int color);

    public static native int jni_GetStartSurroundLineColor(long handle);

    public static native void jni_SetSurroundLineColorAttr(long handle, boolean surroundLineColor);

    public static native boolean jni_GetSurroundLineColorAttr(long handle);

    public static native void jni_SetEndSurroundLineColor(long handle, int color);

    public static native int jni_GetEndSurroundLineColor(long handle);
}
