/*
 * Holds blink settings for a native animation: interval, number of times, blink style, replace
 * style and two colors. Each setting is read and written straight through AnimationBlinkNative on
 * the inherited handle. Style choices cross to native code as the int from value() and come back
 * wrapped in new enum objects.
 */
package com.torrerio.plot;

/**
 * <p>
 * 对象闪烁、图层闪烁。 根据用户设置的闪烁次数或者闪烁频率，在指定的时间长度内，使目标对象根据用户设置的形式进行闪烁。
 * </p>
 */
public class AnimationBlink extends AnimationGO {
    /**
     * Protected, so outside this package only subclasses can call it; package code such as
     * AnimationGroup uses the handle constructor instead.
     */
    protected AnimationBlink() {
    }

    AnimationBlink(long handle) {
        this.setHandle(handle, false);
    }

    /**
     * 返回闪烁间隔。
     */
    public double getBlinkInterval() {
        return AnimationBlinkNative.jni_GetBlinkInterval(this.getHandle());
    }

    /**
     * 设置闪烁间隔，即闪烁一次所用的时间长度。
     */
    public void setBlinkInterval(double blinkinterval) {
        AnimationBlinkNative.jni_SetBlinkInterval(this.getHandle(), blinkinterval);
    }

    /**
     * 返回闪烁次数。
     */
    public int getBlinkNumberofTimes() {
        return AnimationBlinkNative.jni_GetBlinkNumberofTimes(this.getHandle());
    }

    /**
     * 设置闪烁次数。
     */
    public void setBlinkNumberofTimes(int blinkNumber) {
        AnimationBlinkNative.jni_SetBlinkNumberofTimes(this.getHandle(), blinkNumber);
    }

    /**
     * 获取闪烁的样式。
     */
    public AnimationDefine.BlinkAnimationBlinkStyle getBlinkStyle() {
        int value = AnimationBlinkNative.jni_GetBlinkStyle(this.getHandle());
        // Builds a new style object from the native int instead of returning the shared constant,
        // so == against FrequencyBlink or NumberBlink is always false; compare with equals.
        return new AnimationDefine.BlinkAnimationBlinkStyle(value, value);
    }

    /**
     * 设置闪烁动画的闪烁样式。
     */
    public void setBlinkStyle(AnimationDefine.BlinkAnimationBlinkStyle type) {
        // A null style throws NullPointerException at type.value() before anything is sent.
        AnimationBlinkNative.jni_SetBlinkStyle(this.getHandle(), type.value());
    }

    /**
     * 返回闪烁替换样式。
     */
    public AnimationDefine.BlinkAnimationReplaceStyle getReplaceStyle() {
        int value = AnimationBlinkNative.jni_GetReplaceStyle(this.getHandle());
        // Same pattern as getBlinkStyle: a fresh object, never the NoColorReplace or ColorReplace
        // instance itself.
        return new AnimationDefine.BlinkAnimationReplaceStyle(value, value);
    }

    /**
     * 设置闪烁替换样式的样式。
     */
    public void setReplaceStyle(AnimationDefine.BlinkAnimationReplaceStyle type) {
        AnimationBlinkNative.jni_SetReplaceStyle(this.getHandle(), type.value());
    }

    /**
     * 设置闪烁动画替换时的颜色属性。
     */
    public void setBlinkAnimationReplaceColor(java.awt.Color replacecolor) {
        // Sent as packed ARGB from getRGB and read back with alpha kept, so a replace color with
        // alpha 128 returns with alpha 128.
        AnimationBlinkNative.jni_SetBlinkAnimationReplaceColor(this.getHandle(), replacecolor.getRGB());
    }

    /**
     * 获取闪烁动画替换时的颜色属性。
     */
    public java.awt.Color getBlinkAnimationReplaceColor() {
        int value = AnimationBlinkNative.jni_GetBlinkAnimationReplaceColor(this.getHandle());
        return new java.awt.Color(value, true);
    }

    /**
     * 设置闪烁开始值颜色属性
     */
    public void setBlinkAnimationStartColor(java.awt.Color replacecolor) {
        AnimationBlinkNative.jni_SetBlinkAnimationStartColor(this.getHandle(), replacecolor.getRGB());
    }

    /**
     * 返回开始值颜色属性。
     */
    public java.awt.Color getBlinkAnimationStartColor() {
        int value = AnimationBlinkNative.jni_GetBlinkAnimationStartColor(this.getHandle());
        return new java.awt.Color(value, true);
    }
}
