/*
 * Static native calls that edit and read a path animation's point list and the display of its
 * track, on the native object named by handle. A single point crosses as separate x, y and z
 * doubles, and several points cross as three parallel arrays. Edits that take an index report
 * success as a boolean. Track width and colour cross as double and int.
 */
package com.torrerio.plot;

/**
 * Static-only bridge to the native way (path) animation API. The private constructor prevents instances.
 */
class AnimationWayNative {
    private AnimationWayNative() {
    }

    public static native void jni_SetPathType(long handle, int pathType);

    public static native int jni_GetPathType(long handle);

    public static native boolean jni_AddPathPt(long handle, double x, double y, double z);

    public static native boolean jni_AddPathPts(long handle, double[] ptsX, double[] ptsY, double[] ptsZ);

    public static native boolean jni_InsertPathPt(long handle, int index, double x, double y, double z);

    public static native boolean jni_SetPathPt(long handle, int index, double x, double y, double z);

    public static native boolean jni_RemovePathPtAt(long handle, int index);

    public static native int jni_GetPathPtCount(long handle);

    public static native void jni_RemoveAllPathPt(long handle);

    public static native void jni_ShowPathTrack(long handle, boolean showPathTrack);

    public static native boolean jni_isShowPathTrack(long handle);

    public static native void jni_SetPathTrackDir(long handle, boolean pathTrackDir);

    public static native boolean jni_GetPathTrackDir(long handle);

    public static native void jni_SetTrackLineWidth(long handle, double width);

    public static native double jni_GetTrackLineWidth(long handle);

    public static native void jni_SetTrackLineColor(long handle, int color);

    public static native int jni_GetTrackLineColor(long handle);

    /**
     * Writes into the three arrays the caller passes rather than returning new ones, so the caller
     * must size them first, for example from jni_GetPathPtCount.
     */
    public static native void jni_GetAllPathPt(long handle, double[] ptsX, double[] ptsY, double[] ptsZ);
}
