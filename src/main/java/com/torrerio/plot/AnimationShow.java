/*
 * Wraps a native show/hide animation with a visibility flag and a display effect code. Each
 * accessor forwards straight to the native object through the handle.
 */
package com.torrerio.plot;

/**
 * 显隐动画
 */
public class AnimationShow extends AnimationGO
{

    protected AnimationShow()
    {
        super();
    }

    /**
     * Wraps an existing native handle. newAnimation uses it for type value 3.
     */
    AnimationShow(long hCurAnimation)
    {
        super();
        setHandle(hCurAnimation, false);
    }

    /**
     * 设置显隐状态
     * 
     * @param bState
     */
    public void setShowState(boolean bState)
    {
        AnimationShowNative.jni_SetShowState(super.getHandle(), bState);
    }

    /**
     * 获取显隐动画的显隐状态
     * 
     * @return
     */
    public boolean getShowState()
    {
        return AnimationShowNative.jni_GetShowState(super.getHandle());
    }

    /**
     * 设置显示动画的效果
     * 
     * @param showEffect<br>
     *            效果枚举值（数据类型为int）
     */
    public void setShowEffect(int showEffect)
    {
        // A plain int that is not validated here, so the native side decides what to do with
        // unknown codes.
        AnimationShowNative.jni_SetShowEffect(super.getHandle(), showEffect);
    }

    /**
     * 获取显隐动画的显示效果
     * 
     * @return 0为无效果，1垂直展开，2为横向展开 3为渐显效果
     */
    public int getShowEffect()
    {
        return AnimationShowNative.jni_GetShowEffect(super.getHandle());
    }

}
