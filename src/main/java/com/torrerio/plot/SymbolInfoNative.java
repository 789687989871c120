/*
 * Declares the static native entry points that SymbolInfo forwards to, one per operation, each
 * taking the native handle as its first argument. Getters that return several numbers fill a
 * caller-sized array instead of returning a value, and enums and colours travel as plain ints. The
 * private constructor leaves the class with only static methods.
 */
package com.torrerio.plot;

class SymbolInfoNative {
    private SymbolInfoNative(){}

    /**
     * Returns the handle of a newly allocated native record; jni_Delete is its counterpart.
     */
    public static native long jni_New();
    public static native void jni_Delete(long handle);
    public static native int jni_GetNodeType(long handle);
    public static native void jni_SetNodeType(long handle, int nodeType);
    public static native int jni_GetObjectType(long handle);
    public static native void jni_SetObjectType(long handle, int objectType);
    public static native int jni_GetSymbolLibId(long handle);
    public static native void jni_SetSymbolLibId(long handle, int libId);
    public static native int jni_GetSymbolCode(long handle);
    public static native void jni_SetSymbolCode(long handle, int symbolCode);
    public static native int jni_GetChildCount(long handle);
    /**
     * Returns a handle to an existing child record, which SymbolInfo wraps without taking
     * ownership.
     */
    public static native long jni_GetChildSymbol(long handle, int index);
    public static native String jni_GetSymbolName(long handle);
    public static native void jni_SetSymbolName(long handle, String symbolName);
    public static native int jni_GetInnerCode(long handle);
    public static native void jni_SetInnerCode(long handle, int innerCode);
    public static native int jni_GetDotMode(long handle);
    public static native void jni_SetDotMode(long handle, int dotMode);
    public static native int jni_GetRelationModelID(long handle);
    public static native void jni_SetRelationModelID(long handle, int relationModelID);
    public static native int jni_GetDotRankPos(long handle);
    public static native void jni_SetDotRankPos(long handle, int dotRankPos);
    public static native int jni_GetDotRanksCount(long handle);
    /**
     * Writes into the given array, which SymbolInfo sizes from jni_GetDotRanksCount beforehand.
     */
    public static native void jni_GetDotRanks(long handle, int[] dotRanks);
    public static native void jni_SetDotRanks(long handle, int[] dotRanks);
    public static native boolean jni_GetMiddleMarkExist(long handle);
    public static native void jni_SetMiddleMarkExist(long handle, boolean exist);
    /**
     * Uses a four-element array in both directions; SymbolInfo fills it as left, bottom, right,
     * top when setting.
     */
    public static native void jni_GetMiddleMarkBounds(long handle, double[] bounds);
    public static native void jni_SetMiddleMarkBounds(long handle, double[] bounds);
    /**
     * Fills a two-element array with x then y; the matching setter takes the two coordinates as
     * separate arguments.
     */
    public static native void jni_GetAnchorPoint2D(long handle, double[] point2d);
    public static native void jni_SetAnchorPoint2D(long handle, double x, double y);
    public static native void jni_GetAnchorPoint3D(long handle, double[] point3d);
    public static native void jni_SetAnchorPoint3D(long handle, double x, double y);
    /**
     * Colours travel as one packed int, produced on the Java side by Color.getRGB().
     */
    public static native int  jni_GetLineColor(long handle);
    public static native void jni_SetLineColor(long handle, int rgb);
    public static native int jni_GetSubAlgosCount(long handle);
    public static native int jni_GetSubAlgo(long handle, int index);
}
