/*
 * Wraps a native grow animation, whose state is a start and an end location. Each getter and
 * setter forwards straight to the native side through the object's handle, with no value kept in
 * Java.
 */
package com.torrerio.plot;

/**
 * 增长动画
 */
public class AnimationGrow extends AnimationGO
{
    protected AnimationGrow()
    {
        super();
    }

    /**
     * Wraps an existing native handle. AnimationManager.newAnimation uses it for type value 6.
     */
    AnimationGrow(long hCurAnimation)
    {
        super();
        setHandle(hCurAnimation, false);
    }

    /**
     * 设置增长动画的起始位置
     * 
     * @param location
     */
    public void setStartLocation(double location)
    {
        // The location goes straight to the native object, so a later getStartLocation reads it
        // back from there.
        AnimationGrowNative.jni_SetStartLocation(super.getHandle(), location);
    }

    /**
     * 获取增长动画起始位置
     * 
     * @return
     */
    public double getStartLocation()
    {
        return AnimationGrowNative.jni_GetStartLocation(super.getHandle());
    }

    /**
     * 设置增长动画的结束位置
     * 
     * @param location
     */
    public void setEndLocation(double location)
    {
        AnimationGrowNative.jni_SetEndLocation(super.getHandle(), location);
    }

    /**
     * 获取增长动画结束位置
     * 
     * @return
     */
    public double getEndLocation()
    {
        return AnimationGrowNative.jni_GetEndLocation(super.getHandle());
    }
}
