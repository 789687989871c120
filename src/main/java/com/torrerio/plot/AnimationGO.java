package com.torrerio.plot;

/**
 * Java wrapper for a native animation object. Subclasses add type-specific properties through the
 * same handle.
 */
public class AnimationGO extends com.torrerio.data.InternalHandleDisposable {
    /**
     * This container is static, so it is shared by every animation instance.
     */
    static transient java.util.Vector<SendFinishEventListener> sendFinishEventListeners;//委托的容器

    /**
     * The handle is set before the event handle is created, because initSelfEventHandle reads
     * getHandle().
     */
    public AnimationGO(long handle) {
        this.setHandle(handle, false);
        initSelfEventHandle();
    }

    /**
     * The event handle is created from whatever handle exists at this point, which may be none
     * yet.
     */
    protected AnimationGO() {
        initSelfEventHandle();
    }

    private void initSelfEventHandle() {
        // Native code keeps a reference to this object so that it can call the static begin and
        // finish callbacks.
        selfEventHandle = AnimationGONative.jni_NewSelfEventHandle(getHandle(), this);
    }

    private long selfEventHandle = 0;

    /**
     * Called from native code. It forwards the begin event to the AnimationManager singleton by
     * animation name only, and the animationgo argument is unused.
     */
    static void AnimationPlayBeginCallBack(AnimationGO animationgo, String strAnimationName) {
        AnimationPlayBeginEvent animationbegineventargs = new AnimationPlayBeginEvent(strAnimationName);
        AnimationManager.getInstance().fireAnimationPlayBegin(animationbegineventargs);
    }

    /**
     * Called from native code. It forwards the finish event to AnimationManager by animation name.
     */
    static void AnimationPlayFinishCallBack(AnimationGO animationgo, String strAnimationName) {
        AnimationPlayFinishEvent animationfinishevent = new AnimationPlayFinishEvent(strAnimationName);
        AnimationManager.getInstance().fireAnimationPlayFinish(animationfinishevent);
    }

    /**
     * <p>
     * 获取动画的类型
     * </p>
     * @return {@link com.torrerio.plot.AnimationDefine.AnimationType AnimationType}
     * @see  com.torrerio.plot.AnimationDefine.AnimationType
     */
    public AnimationDefine.AnimationType getAnimationType() {
        int value = AnimationGONative.jni_GetAnimationType(this.getHandle());
        // A new enum object is built each time, so callers such as createAnimation must compare
        // with equals.
        return new AnimationDefine.AnimationType(value, value);
    }


    /**
     * <p>
     * 关联指定的三维数据。
     * 设置要运动的数据，使要运动的数据与三维控件关联起来。
     * </p>
     * @param pGeometry3d 要运动的对象。
     * @param pSceneControl 播放该运动的三维控件。
     * @param layername 显示运动的对象的所在图层名。
     */
    public void setGeometry3D(com.torrerio.data.GeoGraphicObject pGeometry3d, com.torrerio.ui.SceneControl pSceneControl, String layername) {
        // The scene control is passed by its internal handle. A null control throws
        // NullPointerException before the native call.
        AnimationGONative.jni_SetGeometry3D(this.getHandle(), com.torrerio.data.InternalHandle.getHandle(pGeometry3d), pSceneControl.get_mHandle(), layername);
    }

    /**
     * <p>
     * 关联指定的二维数据。
     * 设置要运动的数据，使要运动的数据与二维控件关联起来。
     * </p>
     * @param pGeometry2d 要运动的对象。
     * @param pMapControl 播放该运动的二维控件。
     * @param layername 显示运动的对象的所在图层名。
     */
    public void setGeometry2D(com.torrerio.data.GeoGraphicObject pGeometry2d, com.torrerio.ui.MapControl pMapControl, String layername) {
        // The map control handle comes from InternalMapCtrlPlot, not from the control itself.
        AnimationGONative.jni_SetGeometry2D(this.getHandle(), com.torrerio.data.InternalHandle.getHandle(pGeometry2d), InternalMapCtrlPlot.gethandle(pMapControl), layername);
    }

    /**
     * <p>
     * 设置要运动的数据的 UUID。
     * </p>
     * @param geometryUuID 要运动的对象的 UUID。
     * @return 成功返回 true，否则返回 false。
     */
    public boolean setGeometry(String geometryUuID) {
        // This binds the animation by UUID instead of by geometry handle. Failure is reported
        // through the return value, not by an exception.
        return AnimationGONative.jni_SetGeometry(this.getHandle(), geometryUuID);
    }

    /**
     * <p>
     * 获取该对象对应的UUID
     * </p>
     * @return 返回对象UUID
     */
    public String getGeometryUuID() {
        return AnimationGONative.jni_GetGeometryUUID(this.getHandle());
    }

    /**
     * <p>
     * 获取该对象所对应的ID。返回该运动对象相关联的对象 ID。
     * </p>
     * @return 返回运动对象关联的对象ID。
     */
    public int getGeometryID() {
        return AnimationGONative.jni_GetGeometryID(this.getHandle());
    }

    /**
     * <p>
     * 设置动画的名称。
     * </p>
     * @param name 动画名称
     * @return 设置成功返回 true，否则返回 false。
     */
    public boolean setName(String name) {
        return AnimationGONative.jni_SetName(this.getHandle(), name);
    }

    /**
     * <p>
     * 返回动画的名称。
     * </p>
     * @return 动画的名称。
     */
    public String getName() {
        return AnimationGONative.jni_GetName(this.getHandle());
    }

    /**
     * <p>
     * 设置动画的开始时间。
     * </p>
     * @param nStartTime 动画开始时间。
     * @return 设置成功，返回 true；否则，返回 false。
     */
    public boolean setStartTime(double nStartTime) {
        return AnimationGONative.jni_SetStartTime(this.getHandle(), nStartTime);
    }

    /**
     * <p>
     * 返回动画的开始时间。
     * </p>
     * @return 表示动画的开始时间。
     */
    public double getStartTime() {
        return AnimationGONative.jni_GetStartTime(this.getHandle());
    }

    /**
     * <p>
     * 设置动画的运动时间。调用该方法设置动画的运动时间长度。
     * </p>
     * @param Timelong 表示运动时间的长度。
     * @return 设置成功，返回 true；否则，返回 false。
     */
    public boolean setDuration(double Timelong) {
        return AnimationGONative.jni_SetDuration(this.getHandle(), Timelong);
    }

    /**
     * <p>
     * 返回运动时间。
     * </p>
     * @return 表示动画运动的时间长度。
     */
    public double getDuration() {
        return AnimationGONative.jni_GetDuration(this.getHandle());
    }

    /**
     * <p>
     * 获取动画的运动状态，即当前动画的运动进度。
     * </p>
     * @return 动画的运动进度。
     */
    public double getComplete() {
        return AnimationGONative.jni_GetComplete(this.getHandle());
    }

    /**
     * <p>
     * 返回控件名称。
     * 返回该动画所属的控件的名称。
     * </p>
     * @return 控件名称。
     */
    public String getControlName() {
        return AnimationGONative.jni_GetControlName(this.getHandle());
    }

    /**
     * <p>
     * 返回图层名称。
     * 返回动画所对应的图层名称。
     * </p>
     * @return 图层名称。
     */
    public String getLayerName() {
        return AnimationGONative.jni_GetLayerName(this.getHandle());
    }

    /**
     * <p>
     * 设置动画的说明。调用该方法设置动画说明。
     * </p>
     * @param caption 动画说明
     */
    public void setCaption(String caption) {
        AnimationGONative.jni_SetCaption(this.getHandle(), caption);
    }

    @Override
    public void dispose() {
        releaseSelfEventHandle();
    }

    private void releaseSelfEventHandle() {
        // The guard makes a repeated release a no-op and never frees the same native event handle
        // twice.
        if (selfEventHandle != 0) {
            AnimationGONative.jni_DeleteSelfEventHandle(selfEventHandle);
            selfEventHandle = 0;
        }
    }
}
