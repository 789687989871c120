/*
 * Describes an attribute animation whose start and end styles live on the native side: every
 * accessor passes the inherited handle to a matching AnimationAttributeNative function and keeps
 * no Java state. There are four property groups: line color, line width, surround line width and
 * surround line color. Each pairs an on/off flag with a start value and an end value, all set by
 * separate calls. Nothing here checks the order of those calls or that an end value differs from
 * its start.
 */
package com.torrerio.plot;

/**
 * <p>
 * 属性动画。根据用户设置的起始、终止状态的样式属性（包括颜色、线宽、周围线宽、周围线颜色），在指定的时间长度内，从开始值变化到结束值的动画效果，
 * 其中参与动画的属性可以只包含颜色、线宽、周围线相关属性，也可以全部一起使用。
 * </p>
 */
public class AnimationAttribute extends AnimationGO {
    /**
     * Attaches no handle in this class; only the superclass constructor runs.
     */
    public AnimationAttribute() {
    }

    /**
     * Package-private: AnimationGroup.createAnimation uses it to wrap a native handle whose type
     * it has read as AttribAnimation.
     */
    AnimationAttribute(long handle) {
        this.setHandle(handle, false);
    }

    /**
     * 是否对颜色属性进行变化设置。
     */
    public void setLineColorAttr(boolean blinecolor) {
        // The color setters below forward their values whatever this flag holds; the flag only
        // records whether line color takes part.
        AnimationAttributeNative.jni_SetLineColorAttr(this.getHandle(), blinecolor);
    }

    /**
     * 获取是否对颜色属性进行变化。
     */
    public boolean getLineColorAttr() {
        return AnimationAttributeNative.jni_GetLineColorAttr(this.getHandle());
    }

    /**
     * 设置起始样式的线颜色。
     */
    public void setStartLineColor(java.awt.Color c) {
        // Color.getRGB packs alpha into the top byte, so red with alpha 128 is sent as 0x80FF0000;
        // a null color throws NullPointerException before any native call.
        AnimationAttributeNative.jni_SetStartLineColor(this.getHandle(), c.getRGB());
    }

    /**
     * 获取起始样式的线颜色。
     */
    public java.awt.Color getStartLineColor() {
        int value = AnimationAttributeNative.jni_GetStartLineColor(this.getHandle());
        // The true argument keeps the top byte as alpha, so 0x80FF0000 comes back as red with
        // alpha 128 rather than forced opaque.
        return new java.awt.Color(value, true);
    }

    /**
     * 设置结束样式的线颜色。
     */
    public void setEndLineColor(java.awt.Color c) {
        // Uses the same packed ARGB form as the start color, so each end of the change carries its
        // own alpha.
        AnimationAttributeNative.jni_SetEndLineColor(this.getHandle(), c.getRGB());
    }

    /**
     * 获取结束样式的线颜色。
     */
    public java.awt.Color getEndLineColor() {
        int value = AnimationAttributeNative.jni_GetEndLineColor(this.getHandle());
        return new java.awt.Color(value, true);
    }

    /**
     * 是否对线宽属性进行变化。
     */
    public void setLineWidthAttr(boolean blineWidth) {
        // Line width has its own flag, independent of the color flag, so any combination of the
        // four flags can be set at once.
        AnimationAttributeNative.jni_SetLineWidthAttr(this.getHandle(), blineWidth);
    }

    /**
     * 获取是否对线宽属性进行变化。
     */
    public boolean getLineWidthAttr() {
        return AnimationAttributeNative.jni_GetLineWidthAttr(this.getHandle());
    }

    /**
     * 设置起始样式的线宽。
     */
    public void setStartLineWidth(double alineWidth) {
        // The width goes through as a double with no range check in Java.
        AnimationAttributeNative.jni_SetStartLineWidth(this.getHandle(), alineWidth);
    }

    /**
     * 获取起始样式的线宽。
     */
    public double getStartLineWidth() {
        return AnimationAttributeNative.jni_GetStartLineWidth(this.getHandle());
    }

    /**
     * 设置结束样式的线宽。
     */
    public void setEndLineWidth(double alineWidth) {
        AnimationAttributeNative.jni_SetEndLineWidth(this.getHandle(), alineWidth);
    }

    /**
     * 获取结束样式的线宽。
     */
    public double getEndLineWidth() {
        return AnimationAttributeNative.jni_GetEndLineWidth(this.getHandle());
    }

    /**
     * 是否对周围线宽属性进行变化。
     */
    public void setSurroundLineWidthAttr(boolean bSurroundLineWidth) {
        // This flag is separate from the ordinary line width flag, so the surround width can
        // change while the line width stays fixed.
        AnimationAttributeNative.jni_SetSurroundLineWidthAttr(this.getHandle(), bSurroundLineWidth);
    }

    /**
     * 获取是否对周围线宽属性进行变化。
     */
    public boolean getSurroundLineWidthAttr() {
        return AnimationAttributeNative.jni_GetSurroundLineWidthAttr(this.getHandle());
    }

    /**
     * 将初始样式下的周围线宽属性设置为给定的值。
     */
    public void setStartSurroundLineWidth(double width) {
        AnimationAttributeNative.jni_SetStartSurroundLineWidth(this.getHandle(), width);
    }

    /**
     * 获取初始样式下的周围线宽属性。
     */
    public double getStartSurroundLineWidth() {
        return AnimationAttributeNative.jni_GetStartSurroundLineWidth(this.getHandle());
    }

    /**
     * 将结束样式下的周围线宽属性设置为给定的值。
     */
    public void setEndSurroundLineWidth(double width) {
        AnimationAttributeNative.jni_SetEndSurroundLineWidth(this.getHandle(), width);
    }

    /**
     * 获取结束样式下的周围线宽属性。
     */
    public double getEndSurroundLineWidth() {
        return AnimationAttributeNative.jni_GetEndSurroundLineWidth(this.getHandle());
    }

    /**
     * 将初始样式下的周围线颜色属性设置为给定的线颜色。
     */
    public void setStartSurroundLineColor(java.awt.Color color) {
        // Packed as ARGB like the line colors, so alpha survives the round trip through
        // getStartSurroundLineColor.
        AnimationAttributeNative.jni_SetStartSurroundLineColor(this.getHandle(), color.getRGB());
    }

    /**
     * 获取初始样式下的周围线颜色属性。
     */
    public java.awt.Color getStartSurroundLineColor() {
        int value = AnimationAttributeNative.jni_GetStartSurroundLineColor(this.getHandle());
        return new java.awt.Color(value, true);
    }

    /**
     * 是否对周围线颜色属性进行变化。
     */
    public void setSurroundLineColorAttr(boolean bSurroundLineColor) {
        AnimationAttributeNative.jni_SetSurroundLineColorAttr(this.getHandle(), bSurroundLineColor);
    }

    /**
     * 获取是否对周围线颜色属性进行变化。
     */
    public boolean getSurroundLineColorAttr() {
        return AnimationAttributeNative.jni_GetSurroundLineColorAttr(this.getHandle());
    }

    /**
     * 将结束样式下的周围线颜色属性设置为给定的线颜色。
     */
    public void setEndSurroundLineColor(java.awt.Color colorValue) {
        AnimationAttributeNative.jni_SetEndSurroundLineColor(this.getHandle(), colorValue.getRGB());
    }

    /**
     * 获取结束样式下的周围线颜色属性。
     */
    public java.awt.Color getEndSurroundLineColor() {
        int value = AnimationAttributeNative.jni_GetEndSurroundLineColor(this.getHandle());
        // Returns a new Color on every call, so two reads are equal by equals but are different
        // objects.
        return new java.awt.Color(value, true);
    }
}
