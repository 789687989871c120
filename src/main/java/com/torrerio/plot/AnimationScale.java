/*
 * Wraps a native scale animation with a start and an end scale factor. Each getter and setter
 * forwards directly to the native object through its handle.
 */
package com.torrerio.plot;

/**
 * 缩放动画
 */
public class AnimationScale extends AnimationGO
{
    protected AnimationScale()
    {
        super();
    }

    /**
     * Wraps an existing native handle. newAnimation uses it for type value 5.
     */
    AnimationScale(long hCurAnimation)
    {
        super();
        setHandle(hCurAnimation, false);
    }

    /**
     * 设置缩放动画的起始状态，缩放比例是相对对象当前大小。
     * 
     * @param dScalefactor
     */
    public void setStartScaleFactor(double dScalefactor)
    {
        // The factor is passed on unchecked, so range rules are left to the native side.
        AnimationScaleNative.jni_SetStartScaleFactor(super.getHandle(), dScalefactor);
    }

    /**
     * 获取缩放动画的起始比例值。
     * 
     * @return
     */
    public double getStartScaleFactor()
    {
        return AnimationScaleNative.jni_GetStartScaleFactor(super.getHandle());
    }

    /**
     * 设置缩放动画的结束状态，缩放比例是相对对象的起始大小。
     * 
     * @param dScalefactor
     */
    public void setEndScaleFactor(double dScalefactor)
    {
        // Like the start factor, the value is forwarded unchanged.
        AnimationScaleNative.jni_SetEndScaleFactor(super.getHandle(), dScalefactor);
    }

    /**
     * 获取缩放动画的结束比率。
     * 
     * @return
     */
    public double getEndScaleFactor()
    {
        return AnimationScaleNative.jni_GetEndScaleFactor(super.getHandle());
    }
}
