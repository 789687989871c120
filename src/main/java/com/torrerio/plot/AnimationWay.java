/*
 * Wraps a native path animation. Callers build a list of 3D path points, choose how the path is
 * traveled and style the track line by width and color. Points go to the native side one at a time
 * or as three parallel coordinate arrays, and they come back the same way. No path state is kept
 * in Java, so every read asks the native object again.
 */
package com.torrerio.plot;

import com.torrerio.data.Point3D;
import com.torrerio.data.Point3Ds;

import java.awt.Color;

/**
 * 路径动画
 */
public class AnimationWay extends AnimationGO
{
    protected AnimationWay()
    {
        super();
    }

    /**
     * Wraps an existing native handle. newAnimation uses it for type value 0.
     */
    AnimationWay(long hCurAnimation)
    {
        super();
        setHandle(hCurAnimation, false);
    }

    /**
     * 设置路径动画行进方式，如果路径中包含至少三个点，则可以调整其方式。
     * 
     * @param pathType
     *            可赋的枚举值请参阅：PathType
     */
    public void setPathType(AnimationDefine.PathType pathType)
    {
        AnimationWayNative.jni_SetPathType(super.getHandle(), pathType.value());
    }

    /**
     * 获取路径行进方式
     * 
     * @return 路径行进方式
     */
    public AnimationDefine.PathType getPathType()
    {
        int iPathType = AnimationWayNative.jni_GetPathType(super.getHandle());
        // The native int fills both PathType constructor arguments, and a new object is built on
        // each call.
        return new AnimationDefine.PathType(iPathType, iPathType);
    }

    /**
     * 添加一个三维动画的路径点，对于普通数据，可赋Z为0值。
     * 
     * @param vecPath
     *            路径点对象(数据类型为Point3D)
     * @return 是否添加成功
     */
    public boolean addPathPt(Point3D vecPath)
    {
        // Only x, y and z are passed, and the boolean result comes from the native side.
        return AnimationWayNative.jni_AddPathPt(super.getHandle(), vecPath.getX(), vecPath.getY(), vecPath.getZ());
    }

    /**
     * 添加一组三维点坐标,添加路径点，对于普通数据，赋Z为0值。
     * 
     * @param pts3D
     *            三维点数组对象
     * @return 是否添加成功
     */
    public boolean addPathPts(Point3Ds pts3D)
    {
        // The points are unpacked into parallel x, y and z arrays so one native call can add them
        // all. An empty Point3Ds sends three zero-length arrays.
        int nSize = pts3D.getCount();
        double[] ptsX = new double[nSize];
        double[] ptsY = new double[nSize];
        double[] ptsZ = new double[nSize];
        Point3D pt = null;
        for (int i = 0; i < nSize; i++)
        {
            pt = pts3D.getItem(i);
            ptsX[i] = pt.getX();
            ptsY[i] = pt.getY();
            ptsZ[i] = pt.getZ();
        }
        return AnimationWayNative.jni_AddPathPts(super.getHandle(), ptsX, ptsY, ptsZ);
    }

    /**
     * 在指定的索引位置中插入一个路径点。
     * 
     * @param iIndex
     *            索引值,由于计数是从0开始，iIndex>0表示第iIndex个路径点之前,iIndex>=pathlength表示插入路径尾部。
     * @param vecPath
     *            路径点对象(数据类型为Point3D)
     */
    public boolean insertPathPt(int iIndex, Point3D vecPath)
    {
        // The index is handed to the native side unchecked.
        return AnimationWayNative.jni_InsertPathPt(super.getHandle(), iIndex, vecPath.getX(), vecPath.getY(), vecPath.getZ());
    }

    /**
     * 设置路径中一个点的坐标。
     * 
     * @param iIndex
     *            点的索引值,由于计数是从0开始
     * @param vecPath
     *            需要设置的路径点对象(数据类型为Point3D)
     * @return 布尔值
     */
    public boolean setPathPt(int iIndex, Point3D vecPath)
    {
        return AnimationWayNative.jni_SetPathPt(super.getHandle(), iIndex, vecPath.getX(), vecPath.getY(), vecPath.getZ());
    }

    /**
     * 移除路径中列表中指定索引的路径点。
     * 
     * @param iIndex
     *            索引值,由于计数是从0开始
     * @return 布尔值。
     */
    public boolean removePathPtAt(int iIndex)
    {
        return AnimationWayNative.jni_RemovePathPtAt(super.getHandle(), iIndex);
    }

    /**
     * 获取路径点的总数
     * 
     * @return
     */
    public int getPathPtCount()
    {
        return AnimationWayNative.jni_GetPathPtCount(super.getHandle());
    }

    /**
     * 移除全部路径点。
     */
    public void removeAllPathPt()
    {
        AnimationWayNative.jni_RemoveAllPathPt(super.getHandle());
    }

    /**
     * 设置是否显示路径轨迹线。
     * 
     * @param bShowPathTrack
     */
    public void showPathTrack(boolean bShowPathTrack)
    {
        AnimationWayNative.jni_ShowPathTrack(super.getHandle(), bShowPathTrack);
    }

    /**
     * 获取是否显示路径轨迹线。
     * 
     * @return
     */
    public boolean isShowPathTrack()
    {
        return AnimationWayNative.jni_isShowPathTrack(super.getHandle());
    }

    /**
     * 设置路径轨迹方向
     * 
     * @param bPathTrack
     */
    public void setPathTrackDir(boolean bPathTrack)
    {
        AnimationWayNative.jni_SetPathTrackDir(super.getHandle(), bPathTrack);
    }

    /**
     * 获取路径轨迹方向
     * 
     * @return
     */
    public boolean getPathTrackDir()
    {
        return AnimationWayNative.jni_GetPathTrackDir(super.getHandle());
    }

    /**
     * 设置轨迹线宽度
     * 
     * @param width
     */
    public void setTrackLineWidth(Double width)
    {
        // The boxed Double is unboxed at the call, so a null width throws NullPointerException
        // before the native side is reached.
        AnimationWayNative.jni_SetTrackLineWidth(super.getHandle(), width);
    }

    /**
     * 获取轨迹线宽度
     * 
     * @return
     */
    public double getTrackLineWidth()
    {
        return AnimationWayNative.jni_GetTrackLineWidth(super.getHandle());
    }

    /**
     * 设置轨迹线颜色
     * 
     * @param nColor
     *            java.awt.Color 颜色
     */
    public void setTrackLineColor(Color nColor)
    {
        // getRGB packs alpha, red, green and blue into one int, so transparency is sent along with
        // the color.
        AnimationWayNative.jni_SetTrackLineColor(super.getHandle(), nColor.getRGB());
    }

    /**
     * 获取轨迹线颜色
     * 
     * @return 颜色
     */
    public Color getTrackLineColor()
    {
        int iColor = AnimationWayNative.jni_GetTrackLineColor(super.getHandle());
        // The true flag reads alpha from the top byte, which matches setTrackLineColor's getRGB.
        // For example, 0x80FF0000 becomes red with alpha 128.
        return new Color(iColor, true);
    }

    /**
     * 获取路径列表中的所有点
     * 
     * @return point3Ds对象
     */
    public Point3Ds getAllPathPt()
    {
        // The count is fetched first so the three arrays are the right size for the native call to
        // fill.
        int iNum = AnimationWayNative.jni_GetPathPtCount(super.getHandle());
        double[] dPtsX = new double[iNum];
        double[] dPtsY = new double[iNum];
        double[] dPtsZ = new double[iNum];
        AnimationWayNative.jni_GetAllPathPt(super.getHandle(), dPtsX, dPtsY, dPtsZ);
        Point3Ds pts = new Point3Ds();
        for (int i = 0; i < iNum; i++)
        {
            // Each Point3D is rebuilt from slot i of the three parallel arrays.
            Point3D pt = new Point3D(dPtsX[i], dPtsY[i], dPtsZ[i]);
            pts.add(pt);
        }
        return pts;
    }
}
