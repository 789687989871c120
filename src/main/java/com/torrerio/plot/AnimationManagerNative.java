/*
 * Declares the static native calls behind AnimationManager, covering creation, playback, groups,
 * scene and map controls, play range and XML, JSON and GeoJSON import and export. None of them
 * take a manager handle, so they all act on one native manager.
 */
package com.torrerio.plot;

class AnimationManagerNative
{
    /**
     * Private, since this is only a holder for static native methods.
     */
    private AnimationManagerNative()
    {

    }

    /**
     * Returns a handle that AnimationManager.newAnimation wraps by type value.
     */
    public static native long jni_CreateAnimation(int iAnimationType);

    public static native void jni_Play();

    public static native void jni_Stop();

    public static native void jni_Pause();

    public static native void jni_Reset();

    public static native void jni_Excute();

    /**
     * Returns the handle of the new group, which the caller wraps in an AnimationGroup.
     */
    public static native long jni_AddAnimationGroup(String strgroupname);

    public static native void jni_AddSceneControl(long hSceneControl);

    public static native void jni_RemoveSceneControl(String strSceneControl);

    public static native void jni_RemoveAllSceneControl();

    public static native void jni_AddMapControl(long hMapControlPlot);

    public static native void jni_RemoveMapControl(String strMapControl);

    public static native void jni_RemoveAllMapControl();

    /**
     * Returns 0 when no group has the name, which getGroupByName turns into null.
     */
    public static native long jni_GetGroupByName(String groupName);

    public static native long jni_GetGroupByIndex(int ipos);

    public static native int jni_GetGroupCount();

    public static native boolean jni_DeleteGroupByName(String groupName);

    public static native void jni_DeleteAll();

    public static native boolean jni_Merge(String groupName1, String groupName2);

    public static native boolean jni_split(String oldGroupName, int index, String newGroupName);

    public static native boolean jni_MovePrev(int iGroupIndex);

    public static native boolean jni_MoveNext(int iGroupIndex);

    public static native boolean jni_SetPlayRange(int iStartGroupIndex, int iCount);

    /**
     * Fills a caller-supplied array with the start index in slot 0 and the end index in slot 1.
     * The array needs at least two slots.
     */
    public static native void jni_GetPlayRange(int[] playrange);

    public static native String jni_GetCurrentGroup();

    public static native long jni_CreateInterfaceAnimation(int iAnimationType);

    public static native boolean jni_GetAnimationFromXML(String strFileName);

    public static native boolean jni_SaveAnimationToXML(String strFileName);

    public static native boolean jni_GetAnimationFromJSON(String strFileName);

    public static native boolean jni_SaveAnimationToJSON(String strFileName);

    /**
     * deleteAnimationManager calls this after jni_Reset.
     */
    public static native void jni_DeleteAnimationManager();

    /**
     * Returns the deleted IDs joined by '|', or an empty or null string when there are none.
     */
    public static native String jni_GetDeletedGeoAnimations();

    public static native String jni_AnimationToGeoJson();

    public static native boolean jni_GeoJsonToAnimation(String strJson);

}
