/*
 * Wraps a native rotate animation. Its direction is set and read as an enum, and its start and end
 * angles as Point3D values whose x, y and z are the three angle components. Each method forwards
 * to the native object through the handle, so no state is kept in Java.
 */
package com.torrerio.plot;

import com.torrerio.data.Point3D;

public class AnimationRotate extends AnimationGO
{
    protected AnimationRotate()
    {
        super();
    }

    /**
     * Wraps an existing native handle. newAnimation uses it for type value 4.
     */
    AnimationRotate(long hCurAnimation)
    {
        super();
        setHandle(hCurAnimation, false);
    }

    /**
     * 设置旋转动画的旋转方向。
     * 
     * @param rotatedirection
     */
    public void setRotateDirection(AnimationDefine.RotateDirection rotatedirection)
    {
        AnimationRotateNative.jni_SetRotateDirection(super.getHandle(), rotatedirection.value());
    }

    /**
     * 获取旋转动画的旋转方向。
     * 
     * @return
     */
    public AnimationDefine.RotateDirection GetRotateDirection()
    {
        // The same native int fills both constructor arguments, and a new object is built on each
        // call.
        int iDirection = AnimationRotateNative.jni_GetRotateDirection(super.getHandle());
        return new AnimationDefine.RotateDirection(iDirection, iDirection);

    }

    /**
     * 设置旋转动画起始状态，起始角度。
     * 
     * @param startangle
     */
    public void setStartAngle(Point3D startangle)
    {
        // The Point3D is split into three doubles, x, y and z, before the native call.
        AnimationRotateNative.jni_SetStartAngle(super.getHandle(), startangle.getX(), startangle.getY(), startangle.getZ());
    }

    /**
     * 获取旋转动画起始状态，起始角度。
     * 
     * @return
     */
    public Point3D getStartAngle()
    {
        // The native side fills a three-element array that is read back in x, y, z order.
        double[] pAngle = new double[3];
        AnimationRotateNative.jni_GetStartAngle(super.getHandle(), pAngle);
        return new Point3D(pAngle[0], pAngle[1], pAngle[2]);

    }

    /**
     * 设置旋转动画结束角度。
     * 
     * @param endangle
     */
    public void setEndAngle(Point3D endangle)
    {
        AnimationRotateNative.jni_SetEndAngle(super.getHandle(), endangle.getX(), endangle.getY(), endangle.getZ());
    }

    /**
     * 获取旋转动画结束角度。
     * 
     * @return
     */
    public Point3D getEndAngle()
    {
        double[] pAngle = new double[3];
        AnimationRotateNative.jni_GetEndAngle(super.getHandle(), pAngle);
        return new Point3D(pAngle[0], pAngle[1], pAngle[2]);
    }
}
