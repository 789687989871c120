/*
 * Declares the static native entry points behind AnimationGO, each taking the animation's native
 * handle first; the private constructor keeps the class from being instantiated.
 */
package com.torrerio.plot;

class AnimationGONative {
    private AnimationGONative() {
    }

    public static native int jni_GetAnimationType(long handle);

    public static native boolean jni_SetName(long handle, String name);

    public static native String jni_GetName(long handle);

    public static native void jni_SetGeometry2D(long handle, long geometry, long ctrlObject, String layername);

    public static native void jni_SetGeometry3D(long handle, long geometry, long ctrlObject, String layername);

    public static native boolean jni_SetGeometry(long handle, String geometryUuID);

    public static native String jni_GetGeometryUUID(long handle);

    public static native int jni_GetGeometryID(long handle);

    public static native boolean jni_SetStartTime(long handle, double nStartTime);

    public static native double jni_GetStartTime(long handle);

    public static native boolean jni_SetDuration(long handle, double TimeLong);

    public static native double jni_GetDuration(long handle);

    public static native double jni_GetComplete(long handle);

    public static native String jni_GetControlName(long handle);

    public static native String jni_GetLayerName(long handle);

    /**
     * Receives the Java wrapper itself with its handle and returns a separate long. AnimationGO
     * keeps that value, passes it once to jni_DeleteSelfEventHandle, and then sets its copy to
     * zero, so a second dispose deletes nothing.
     */
    public static native long jni_NewSelfEventHandle(long handle, AnimationGO g);

    public static native void jni_DeleteSelfEventHandle(long selfEventHandle);

    public static native void jni_SetCaption(long handle, String caption);
}
