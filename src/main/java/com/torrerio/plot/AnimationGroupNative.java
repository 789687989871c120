/*
 * Declares the native entry points for working with one animation group, each addressed by a group
 * handle passed as a long. The calls let callers name the group and list its animations by index,
 * name, geometry, type or UUID. They also remove or delete those animations and read the group's
 * start time, duration and play state. The class only holds static native declarations, so every
 * result and all group state live on the native side.
 */
package com.torrerio.plot;

/**
 * 一组动画的管理类
 */
class AnimationGroupNative
{
    /**
     * Private so the holder of static natives is never instantiated.
     */
    private AnimationGroupNative()
    {

    }

    public static native void jni_AddAnimation(long hGroup, long hAnimation);

    public static native String jni_GetGroupName(long hGroup);

    public static native void jni_setGroupName(long hGroup, String strGroupName);

    public static native int jni_GetAnimationCount(long hGroup);

    /**
     * Returns an animation handle rather than a Java object, so the caller must wrap it in the
     * right subclass.
     */
    public static native long jni_GetAnimationByIndex(long hGroup, int iIndex);

    /**
     * Returns nothing, so matching handles come back only through the caller-supplied array, which
     * the caller must size beforehand.
     */
    public static native void jni_GetAllAnimationByGeometry(long hgroup, int geometryID, String strCtrlName, String strLayerName, long[] arrAnimation);

    public static native int jni_GetAnimationCountByGeometry(long hgroup, int geometryID, String strCtrlName, String strLayerName);

    /**
     * Fills the caller's array like the geometry variant, here for animations of one type value.
     */
    public static native void jni_GetAllAnimationByType(long hgroup, int iAnimationType, long[] arrAnimation);

    public static native int jni_GetAnimationCountByType(long hgroup, int iAnimationType);

    public static native boolean jni_RemoveAnimation(long hgroup, String strName);

    public static native void jni_RemoveAllAnimations(long hgroup);

    public static native boolean jni_RemoveAllAnimationByGeometry(long hgroup, int geometryID, String strCtrlName, String strLayerName);

    public static native boolean jni_DeleteAnimation(long hgroup, String strName);

    public static native void jni_DeleteAllAnimations(long hgroup);

    public static native void jni_SetStartTime(long hgroup, double time);

    public static native double jni_GetStartTime(long hgroup);

    public static native double jni_GetDuration(long hgroup);

    public static native int jni_GetAnimationGroupPlayState(long hgroup);

    public static native long jni_GetAnimationByName(long hgroup, String strName);

    /**
     * Fills the caller's array with the handles of animations that carry the given UUID.
     */
    public static native void jni_GetAllAnimationByUUID(long hgroup, String strUUID, long[] arrAnimation);

    public static native boolean jni_RemoveAllAnimationByUUID(long hgroup, String strUUID);

    public static native boolean jni_DeleteAllAnimationByUUID(long hgroup, String strUUID);

}
