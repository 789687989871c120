/*
 * Runs all animation playback through one shared manager that wraps a native animation manager.
 * getInstance verifies the license before it builds or returns the singleton. Callers then create
 * animations and groups, attach 3D scene and 2D map controls, and drive play, pause, stop and
 * reset, all as static native calls. Group lookups build new AnimationGroup wrappers and copy
 * their animations into a Java-side list. Play-begin and play-finish callbacks turn into events
 * for the listeners registered on the singleton.
 */
package com.torrerio.plot;

import com.torrerio.License;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.ui.MapControl;
import com.torrerio.ui.SceneControl;

import java.util.Vector;

/**
 * 动画管理类，动画类型列表管理，动画切换，动画播放，删除
 */
public class AnimationManager extends InternalHandleDisposable
{
    /**
     * Loads the native library before any native method in this class can be called.
     */
    static
    {
        InternalPlotEnvironment.LoadWrapJ();
    }

    /**
     * Built once at class load from the 3D plot product set, and shared by every license check.
     */
    private static License license = InternalToolkitPlot.verifyLicense(InternalToolkitPlot.managerProducts(InternalToolkitPlot.getPlot3DProducts()));

    /**
     * Created lazily on the first add. They are transient, so they are never serialized with the
     * manager.
     */
    transient Vector<AnimationPlayBeginListener> beginListeners;
    transient Vector<AnimationPlayFinishListener> finishListeners;

    /**
     * Set by getInstance and cleared by deleteAnimationManager, so the next getInstance builds a
     * fresh manager.
     */
    private static AnimationManager instance = null;

    /**
     * 获取动画管理类实例
     * 
     * @return
     */
    public static AnimationManager getInstance()
    {
        // The license is checked on every call, not only the first, so a failed check throws
        // IllegalStateException even after the singleton exists.
        checkLicense();
        if (instance == null)
        {
            instance = new AnimationManager();
        }
        return instance;
    }

    private AnimationManager()
    {
    }

    /**
     * 创建一个指定类型的动画
     * 
     * @param eType
     *            新创建动画的类型
     * @return
     */
    public AnimationGO createAnimation(AnimationDefine.AnimationType eType)
    {
        // The native side creates the animation first, then newAnimation picks the wrapper class
        // from the type value. For types that have no wrapper, the result is null even though a
        // native animation was made.
        long hAnimation = AnimationManagerNative.jni_CreateAnimation(eType.value());
        return newAnimation(eType, hAnimation);
    }

    /**
     * 开始播放动画，如果动画比较复杂，则该过程将花费较长时间
     */
    public void play()
    {
        // Static native calls like this act on the single native manager, whichever Java instance
        // calls them.
        AnimationManagerNative.jni_Play();
    }

    /**
     * 停止动画播放
     */
    public void stop()
    {
        AnimationManagerNative.jni_Stop();
    }

    /**
     * 暂停动画播放，如果没有动画在播放，则取消暂停
     */
    public void pause()
    {
        AnimationManagerNative.jni_Pause();
    }

    /**
     * 重置动画管理器的状态，停止播放要求的地物动画
     */
    public void reset()
    {
        AnimationManagerNative.jni_Reset();
    }

    /**
     * 执行动画和接口，将动画和接口执行到当前状态
     */
    public void excute()
    {
        AnimationManagerNative.jni_Excute();
    }

    /**
     * 由动画管理器添加一个新动画组
     * 
     * @param strgroupname
     *            动画组名称
     * @return
     */
    public AnimationGroup addAnimationGroup(String strgroupname)
    {
        // Unlike getGroupByName, this does not check for a zero handle and does not fill the
        // group's Java-side animation list.
        long handlegroup = AnimationManagerNative.jni_AddAnimationGroup(strgroupname);
        return new AnimationGroup(handlegroup);
    }

    /**
     * 添加一个三维场景控件
     * 
     * @param pSceneControl
     *            需要添加的三维场景控件对象
     */
    public void addSceneControl(SceneControl pSceneControl)
    {
        // Only the control's native handle crosses to the native side.
        AnimationManagerNative.jni_AddSceneControl(pSceneControl.get_mHandle());
    }

    /**
     * 移除一个三维场景控件
     * 
     * @param pSceneName
     *            需要移除的三维场景名称
     */
    public void removeSceneControl(String pSceneName)
    {
        AnimationManagerNative.jni_RemoveSceneControl(pSceneName);
    }

    /**
     * 移除所有三维场景控件
     */
    public void removeAllSceneControl()
    {
        AnimationManagerNative.jni_RemoveAllSceneControl();
    }

    /**
     * 添加一个二维场景
     * 
     * @param pMapControl
     *            需要添加的二维场景对象
     */
    public void addMapControl(MapControl pMapControl)
    {
        // The map control's handle is read through InternalMapCtrlPlot, which reaches the
        // protected MapControl accessor for this package.
        AnimationManagerNative.jni_AddMapControl(InternalMapCtrlPlot.gethandle(pMapControl));
    }

    /**
     * 移除一个二维场景（当前不执行任何操作）
     * 
     * @param pMapControl
     *            需要移除的二维场景
     */
    public void removeMapControl(MapControl pMapControl)
    {
    }

    /**
     * 移除所有二维场景
     */
    public void removeAllMapControl()
    {
        AnimationManagerNative.jni_RemoveAllMapControl();
    }

    /**
     * 在动画管理器中按名称获取一个动画组
     * 
     * @param groupName
     *            动画组名称
     * @return
     */
    public AnimationGroup getGroupByName(String groupName)
    {
        // A zero handle means no group has that name, so the method returns null instead of a
        // wrapper.
        long handlegroup = AnimationManagerNative.jni_GetGroupByName(groupName);
        if (handlegroup == 0)
            return null;
        // Each call builds a new wrapper, so two lookups of the same name give distinct Java
        // objects over one native group.
        AnimationGroup group = new AnimationGroup(handlegroup);
        // The Java-side list is rebuilt from native state by index. getAnimationCount is called
        // again on each loop pass.
        group.m_arrAnimation.clear();
        for (int i = 0; i < group.getAnimationCount(); i++)
        {
            AnimationGO animationTemp = group.getAnimationByIndex(i);
            group.m_arrAnimation.add(animationTemp);
        }
        return group;
    }

    /**
     * 在动画管理器中按位置获取一个动画组
     * 
     * @param ipos
     *            索引
     * @return
     */
    public AnimationGroup getGroupByIndex(int ipos)
    {
        // Same zero-handle rule and list rebuild as getGroupByName, here keyed by position.
        long handlegroup = AnimationManagerNative.jni_GetGroupByIndex(ipos);
        if (handlegroup == 0)
            return null;

        AnimationGroup group = new AnimationGroup(handlegroup);
        group.m_arrAnimation.clear();
        for (int i = 0; i < group.getAnimationCount(); i++)
        {
            AnimationGO animationTemp = group.getAnimationByIndex(i);
            group.m_arrAnimation.add(animationTemp);
        }
        return group;
    }

    /**
     * 获取动画管理器中动画组的数量
     * 
     * @return
     */
    public int getGroupCount()
    {
        return AnimationManagerNative.jni_GetGroupCount();

    }

    /**
     * 动画管理器通过动画组名字删除一个组
     * 
     * @param groupName
     *            动画组名称
     * @return
     */
    public boolean deleteGroupByName(String groupName)
    {

        return AnimationManagerNative.jni_DeleteGroupByName(groupName);

    }

    /**
     * 删除动画管理器中所有动画组
     */
    public void deleteAll()
    {
        AnimationManagerNative.jni_DeleteAll();
    }

    /**
     * 合并两个组，将group2合并到group1中
     * 
     * @param groupName1
     *            group1的名字
     * @param groupName2
     *            group2的名字
     * @return
     */
    public boolean merge(String groupName1, String groupName2)
    {
        // Both lookups serve only as existence checks. If either group is missing, the method
        // returns false and never calls the native merge.
        AnimationGroup group1 = getGroupByName(groupName1);
        AnimationGroup group2 = getGroupByName(groupName2);
        if (null == group1)
        {
            return false;
        }
        else if (null == group2)
        {
            return false;
        }
        else
        {
            return AnimationManagerNative.jni_Merge(groupName1, groupName2);
        }
    }

    /**
     * 将目标组指定索引位置之后的动画拆分到一个新组中
     * 
     * @param oldGroupName
     *            被拆分的组名
     * @param index
     *            从该处开始拆分
     * @param newGroupName
     *            拆分生成的组名
     * @return
     */
    // split(目标组，索引，新组名)
    public boolean split(String oldGroupName, int index, String newGroupName)
    {
        // 判断新组名是否与目标组名相同
        if (oldGroupName.equals(newGroupName))
        {
            return false;
        }
        // 判断新组是否已经存在
        if (null != getGroupByName(newGroupName))
        {
            return false;
        }
        AnimationGroup groupSelected = getGroupByName(oldGroupName);
        // 判断要分割的组是否存在
        if (groupSelected == null)
        {
            return false;
        }
        // 判断分割组索引位置合理；
        if (null != groupSelected)
        {
            // The index must point at an existing animation. With 5 animations, index 5 is refused
            // and index 2 is accepted.
            if (index >= groupSelected.getAnimationCount())
            {
                return false;
            }
            else if (0 == groupSelected.getAnimationCount())
            {
                return false;
            }
            else
            {
                // The count is read once when the loop starts. With 5 animations and index 2, it
                // removes entries 4, 3 and 2 from this wrapper's list and leaves 0 and 1.
                for (int i = (groupSelected.getAnimationCount() - 1); i >= index; i--)
                {
                    groupSelected.m_arrAnimation.remove(i);
                }
                // The native call does the real split of the named group from the index onward.
                return AnimationManagerNative.jni_split(oldGroupName, index, newGroupName);
            }

        }
        return false;

    }

    /**
     * 当前组传到上一组（前移)
     * 
     * @return
     */
    public boolean movePrev(int iGroupIndex)
    {
        return AnimationManagerNative.jni_MovePrev(iGroupIndex);
    }

    /**
     * 当前组传到下一组(后移)
     * 
     * @param
     * @return
     */
    public boolean moveNext(int iGroupIndex)
    {
        return AnimationManagerNative.jni_MoveNext(iGroupIndex);
    }

    /**
     * 设置动画管理器的动画播放的组范围
     * 
     * @param iStartGroup
     *            起始组的索引
     * @param iCount
     *            动画组数目
     * @return
     */
    public boolean setPlayRang(int iStartGroup, int iCount)
    {
        // Passes a start group index and a count. The boolean result comes from the native side.
        return AnimationManagerNative.jni_SetPlayRange(iStartGroup, iCount);
    }

    /**
     * 获取动画播放范围，返回起始动画组索引
     * 
     * @return
     */
    public int getStartGroupOfPlayRang()
    {
        // The native call fills a two-element array: slot 0 holds the start group index and slot 1
        // the end group index.
        int[] temp = new int[2];
        AnimationManagerNative.jni_GetPlayRange(temp);
        return temp[0];
    }

    /**
     * 返回动画播放范围,下一组的标号
     * 
     * @return
     */
    public int getEndGroupOfPlayRang()
    {
        int[] temp = new int[2];
        AnimationManagerNative.jni_GetPlayRange(temp);
        return temp[1];
    }

    /**
     * 返回动画播放范围，返回起始组到下一组之间的动画组个数
     * 
     * @return
     */
    public int getCountOfPlayRange()
    {
        int[] temp = new int[2];
        AnimationManagerNative.jni_GetPlayRange(temp);
        // The end index is counted as inclusive. A range from 2 to 4 gives 4 - 2 + 1 = 3 groups.
        return temp[1] - temp[0] + 1;
    }

    /**
     * 返回当前组名字
     * 
     * @return
     */
    public String getCurrentGroup()
    {
        return AnimationManagerNative.jni_GetCurrentGroup();
    }

    /**
     * 从文件中加载动画（xml配置文件）
     * 
     * @param filePath
     *            xml文件的全路径
     * @return 是否加载成功
     */
    public boolean getAnimationFromXML(String filePath)
    {
        return AnimationManagerNative.jni_GetAnimationFromXML(filePath);
    }

    /**
     * 保存所有动画配置到xml文件中
     * 
     * @param filePath
     *            xml文件的全路径
     * @return 是否保存成功
     */
    public boolean saveAnimationToXML(String filePath)
    {
        return AnimationManagerNative.jni_SaveAnimationToXML(filePath);

    }

    /**
     * 从JSON文件中获得所有动画配置
     * 
     * @param filePath
     *            JSON文件的全路径
     * @return 是否加载成功
     */
    public boolean getAnimationFromJSON(String filePath)
    {
        return AnimationManagerNative.jni_GetAnimationFromJSON(filePath);

    }

    /**
     * 保存所有动画配置到JSON文件中
     * 
     * @param filePath
     *            JSON文件的全路径
     * @return 是否保存成功
     */
    public boolean saveAnimationToJSON(String filePath)
    {
        return AnimationManagerNative.jni_SaveAnimationToJSON(filePath);

    }

    /**
     * 获取地物动画中已经删除的地物
     * 
     * @return
     */
    public String[] getDeletedGeoAnimations()
    {
        String[] arrDeleteGeo = null;
        // The native side returns the IDs joined by '|'. A null or empty string gives null, not an
        // empty array.
        String strDeleteGeoIDS = AnimationManagerNative.jni_GetDeletedGeoAnimations();
        if (strDeleteGeoIDS != null && strDeleteGeoIDS.length() > 0)
        {
            // The pipe is escaped because split takes a regex. For "a|b" the result is {"a","b"},
            // and trailing empty pieces are dropped.
            arrDeleteGeo = strDeleteGeoIDS.split("\\|");
        }

        return arrDeleteGeo;
    }

    // 按动画类型值把本地句柄包装成对应的动画对象
    private AnimationGO newAnimation(AnimationDefine.AnimationType eType, long hAnimation)
    {
        AnimationGO animation = null;

        // Type values 0 to 6 map to the path, blink, attribute, show, rotate, scale and grow
        // wrappers. The values 9, 10 and 11 fall through with null, as any other value does.
        switch (eType.value())
        {
            case 0:
                animation = new AnimationWay(hAnimation);
                break;

            case 1:
                animation = new AnimationBlink(hAnimation);
                break;

            case 2:
                animation = new AnimationAttribute(hAnimation);
                break;

            case 3:
                animation = new AnimationShow(hAnimation);
                break;

            case 4:
                animation = new AnimationRotate(hAnimation);
                break;

            case 5:
                animation = new AnimationScale(hAnimation);
                break;

            case 6:
                animation = new AnimationGrow(hAnimation);
                break;

            case 9:
            case 10:
            case 11:
                break;

            default:
                animation = null;
                break;
        }
        return animation;
    }

    /**
     * Synchronized on the manager. The list is created on first use, and a listener already
     * present is not added twice.
     */
    public synchronized void addAnimationPlayBeginListener(AnimationPlayBeginListener listener)
    {
        if (beginListeners == null)
        {
            beginListeners = new Vector<AnimationPlayBeginListener>();
        }
        if (!beginListeners.contains(listener))
        {
            beginListeners.add(listener);
        }
    }

    /**
     * Does nothing if no listener was ever added or if this one is not registered.
     */
    public synchronized void removeAnimationPlayBeginListener(AnimationPlayBeginListener listener)
    {
        if (beginListeners != null && beginListeners.contains(listener))
        {
            beginListeners.remove(listener);
        }
    }

    /**
     * Not synchronized. It reads the list that is current at call time, and nothing happens if no
     * listener was ever added.
     */
    protected void fireAnimationPlayBegin(AnimationPlayBeginEvent event)
    {
        if (this.beginListeners != null)
        {
            // Iterates over a copy, so a listener may add or remove listeners while it is called.
            Vector listeners = (Vector) this.beginListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++)
            {
                ((AnimationPlayBeginListener) listeners.elementAt(i)).playBegin(event);
            }
        }
    }

    public synchronized void addAnimationPlayFinishListener(AnimationPlayFinishListener listener)
    {
        if (finishListeners == null)
        {
            finishListeners = new Vector<AnimationPlayFinishListener>();
        }
        if (!finishListeners.contains(listener))
        {
            finishListeners.add(listener);
        }
    }

    public synchronized void removeAnimationPlayFinishListener(AnimationPlayFinishListener listener)
    {
        if (finishListeners != null && finishListeners.contains(listener))
        {
            finishListeners.remove(listener);
        }
    }

    /**
     * Delivers finish events the same way the begin events are delivered.
     */
    protected void fireAnimationPlayFinish(AnimationPlayFinishEvent event)
    {
        if (this.finishListeners != null)
        {
            Vector listeners = (Vector) this.finishListeners.clone();
            int count = listeners.size();
            for (int i = 0; i < count; i++)
            {
                ((AnimationPlayFinishListener) listeners.elementAt(i)).playFinish(event);
            }
        }
    }

    public void dispose()
    {
    }

    /**
     * 释放注入的动画管理对象资源
     */
    public void deleteAnimationManager()
    {
        // Clearing the singleton drops its listener lists. Any listeners must be registered again
        // on the manager that the next getInstance creates.
        if (instance != null)
        {
            instance.dispose();
            instance = null;
        }
        // The native manager is reset before it is deleted, so playback stops first.
        AnimationManagerNative.jni_Reset();
        AnimationManagerNative.jni_DeleteAnimationManager();
    }

    /**
     * 保存所有动画到GeoJson字符串中
     * 
     * @return
     */
    public String animationToGeoJson()
    {
        return AnimationManagerNative.jni_AnimationToGeoJson();
    }

    /**
     * 从GeoJson字符串中加载所有动画组动画配置
     * 
     * @param strJson
     * @return
     */
    public boolean geoJsonToAnimation(String strJson)
    {
        return AnimationManagerNative.jni_GeoJsonToAnimation(strJson);
    }

    // 动画授权验证
    private static void checkLicense()
    {
        int result = -1;
        // Verification is serialized on the shared license object. Any result other than 0 becomes
        // an IllegalStateException that carries the library's message.
        synchronized (license)
        {
            result = license.verify();
        }

        if (result != 0)
        {
            String errorMessage = License.getErrorMessage(result);
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * The event goes to the singleton from getInstance, not to the manager passed in. That repeats
     * the license check here and can create a manager if none exists.
     */
    static void AnimationPlayBeginCallBack(AnimationManager animManager, String strAnimationName)
    {
        AnimationPlayBeginEvent eventObj = new AnimationPlayBeginEvent(strAnimationName);
        getInstance().fireAnimationPlayBegin(eventObj);
    }

    /**
     * Same dispatch as the begin callback, here to the finish listeners.
     */
    static void AnimationPlayFinishCallBack(AnimationManager animManager, String strAnimationName)
    {
        AnimationPlayFinishEvent eventObj = new AnimationPlayFinishEvent(strAnimationName);
        getInstance().fireAnimationPlayFinish(eventObj);
    }
}
