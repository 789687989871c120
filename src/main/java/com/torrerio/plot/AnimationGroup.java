/*
 * Manages a native animation group and keeps a Java list of the wrappers passed to addAnimation.
 * Lookups by index, name, type, geometry or UUID ask the native group for handles and turn each
 * into a new typed wrapper through createAnimation. Removal and deletion methods first drop
 * matching wrappers from the Java list, then call the native side and return its result. The list
 * is checked against the native group only in getAllAnimation, which discards wrappers whose names
 * the group no longer resolves.
 */
package com.torrerio.plot;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 运动动画组对象。运动动画组是若干运动动画的集合，由若干动画组成，用于控制这些动画的运动。
 * </p>
 * @see AnimationManager
 * @see AnimationGO
 * @see AnimationBlink
 * @see AnimationAttribute
 * @see AnimationShow
 * @see AnimationRotate
 * @see AnimationScale
 * @see AnimationGrow
 * @see AnimationWay
 * @see AnimationDefine
 */
public class AnimationGroup extends com.torrerio.data.InternalHandleDisposable {
    /**
     * Lists the wrappers added through addAnimation; lookup methods never add to it.
     * getAllAnimation returns this same list object, so a caller's changes to the result change it
     * too.
     */
    protected List<AnimationGO> m_arrAnimation = null;

    /**
     * The list starts empty whatever the native group already holds.
     */
    protected AnimationGroup(long handle) {
        this.setHandle(handle, false);
        m_arrAnimation = new ArrayList<AnimationGO>();
    }

    /**
     * <p>
     * 添加动画到动画组中。
     * </p>
     * @param pAnimation 要添加到动画组中的动画对象。
     */
    public void addAnimation(AnimationGO pAnimation) {
        // A null animation is ignored silently, leaving both the native group and the list
        // unchanged.
        if (pAnimation == null) {
            return;
        }
        long handle = com.torrerio.data.InternalHandle.getHandle(pAnimation);
        // No result is read from the native add, and the list has no duplicate check, so adding
        // one wrapper twice puts it in the list twice.
        AnimationGroupNative.jni_AddAnimation(this.getHandle(), handle);
        m_arrAnimation.add(pAnimation);
    }

    /**
     * <p>
     * 返回动画组名称。
     * 返回动画组的名称。
     * </p>
     * @return 动画组的名称。
     */
    public String getGroupName() {
        return AnimationGroupNative.jni_GetGroupName(this.getHandle());
    }

    /**
     * <p>
     * 设置动画组名称。
     * </p>
     * @param groupName 动画组名
     */
    public void setGroupName(String groupName) {
        AnimationGroupNative.jni_setGroupName(this.getHandle(), groupName);
    }

    /**
     * <p>
     * 返回动画组中动画的个数。
     * </p>
     * @return 动画组中动画的个数。
     */
    public int getAnimationCount() {
        return AnimationGroupNative.jni_GetAnimationCount(this.getHandle());
    }

    /**
     * <p>
     * 根据动画的索引号获取动画。
     * </p>
     * @param index 动画的索引号数。
     * @return 动画组中指定索引号的动画。
     */
    public AnimationGO getAnimationByIndex(int index) {
        // Each call builds a new wrapper; null comes back when the native lookup gives a zero
        // handle or when createAnimation has no class for the type.
        long handle = AnimationGroupNative.jni_GetAnimationByIndex(this.getHandle(), index);
        if (handle == 0) {
            return null;
        }
        return this.createAnimation(handle);
    }


    /**
     * 根据动画对应的对象、控件和图层，得到动画组中所有的动画
     *
     * @param geometryID  动画对应对象的ID
     * @param strCtrlName 动画所在的控件名称
     * @param strLayerName  动画所在的图层名称
     * @return 得到的动画的集合
     */
    public AnimationGO[] getAllAnimationByGeometry(int geometryID, String strCtrlName, String strLayerName) {
        // The first native call counts the matches and sizes the handle array; the second fills
        // that array.
        int nCount = AnimationGroupNative.jni_GetAnimationCountByGeometry(this.getHandle(), geometryID, strCtrlName, strLayerName);
        long[] handles = new long[nCount];

        AnimationGroupNative.jni_GetAllAnimationByGeometry(this.getHandle(), geometryID, strCtrlName, strLayerName, handles);
        AnimationGO[] result = new AnimationGO[nCount];
        for (int i = 0; i < nCount; i++) {
            // A zero handle becomes a null entry instead of a wrapper, so callers must allow nulls
            // in the result.
            if (0 == handles[i]) {
                result[i] = null;
            } else {
                result[i] = this.createAnimation(handles[i]);
            }
        }
        return result;
    }

    /**
     * 获取动画组中的所有同类型的动画
     *
     * @param animationType 动画类型
     * @return 得到的动画的集合
     */
    public AnimationGO[] GetAllAnimationByType(AnimationDefine.AnimationType animationType) {
        // Same count-then-fill pattern keyed by the type's int value; a type without a
        // createAnimation branch, such as MoveAnimation, fills the result with nulls.
        int nCount = AnimationGroupNative.jni_GetAnimationCountByType(this.getHandle(), animationType.value());
        long[] handles = new long[nCount];

        AnimationGroupNative.jni_GetAllAnimationByType(this.getHandle(), animationType.value(), handles);
        AnimationGO[] result = new AnimationGO[nCount];
        for (int i = 0; i < nCount; i++) {
            if (0 == handles[i]) {
                result[i] = null;
            } else {
                result[i] = this.createAnimation(handles[i]);
            }
        }
        return result;
    }

    /**
     * 获取动画组中的所有动画。
     */
    public List<AnimationGO> getAllAnimation() {
        // Prunes the list against the native group by name before returning it; each step makes
        // two native calls, getName and the lookup.
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            AnimationGO animationGO = m_arrAnimation.get(i);
            long handle = AnimationGroupNative.jni_GetAnimationByName(this.getHandle(), animationGO.getName());
            if (handle == 0) {
                // i-- keeps the element that shifts into slot i from being skipped: with [A, B, C]
                // and B gone natively, B is removed at i = 1, i drops to 0, and the loop's
                // increment checks C at 1.
                m_arrAnimation.remove(i);
                i--;
            }
        }
        return m_arrAnimation;
    }

    public boolean removeAnimation(String animationName) {
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            // Only the first wrapper with this name leaves the list; a null name never matches
            // because equals(null) is false, but the native call below still runs.
            if (this.m_arrAnimation.get(i).getName().equals(animationName)) {
                m_arrAnimation.remove(i);
                break;
            }
        }
        // The returned value reflects only the native removal, which runs even when no wrapper in
        // the list had this name.
        return AnimationGroupNative.jni_RemoveAnimation(this.getHandle(), animationName);
    }

    /**
     * <p>
     * 删除动画组中所有动画。该方法仅从动画组中删除所有动画，但不会释放所有动画占用的资源
     * </p>
     */
    public void removeAllAnimations() {
        // Clearing first means the list is empty afterwards even if the native call throws.
        m_arrAnimation.clear();
        AnimationGroupNative.jni_RemoveAllAnimations(this.getHandle());
    }

    /**
     * 从动画组中删除该对象的所有动画
     */
    public boolean RemoveAllAnimationByGeometry(int geometryId, String controlName, String layerName) {
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            AnimationGO animationGO = m_arrAnimation.get(i);
            // A wrapper leaves the list only when geometry ID, control name and layer name all
            // match, and each test reads those three values from native code.
            if (geometryId == animationGO.getGeometryID() && animationGO.getControlName().equals(controlName) && animationGO.getLayerName().equals(layerName)) {
                m_arrAnimation.remove(i);
                // Step back so the wrapper that shifted into this slot is tested too.
                i--;
            }
        }
        return AnimationGroupNative.jni_RemoveAllAnimationByGeometry(this.getHandle(), geometryId, controlName, layerName);
    }

    public boolean deleteAnimation(String animationName) {
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            // As in removeAnimation, only the first wrapper with the name leaves the list, and the
            // returned value comes from the native delete.
            if (this.m_arrAnimation.get(i).getName().equals(animationName)) {
                m_arrAnimation.remove(i);
                break;
            }
        }
        return AnimationGroupNative.jni_DeleteAnimation(this.getHandle(), animationName);
    }

    /**
     * <p>
     * 删除动画组中所有动画。该方法从动画组中删除所有动画,并释放所有动画占用的资源
     * </p>
     */
    public void deleteAllAnimations() {
        m_arrAnimation.clear();
        AnimationGroupNative.jni_DeleteAllAnimations(this.getHandle());
    }

    /**
     * <p>
     * 设置动画组的开始时间。
     * </p>
     * @param time 动画组的开始时间。
     */
    public void setStartTime(double time) {
        AnimationGroupNative.jni_SetStartTime(this.getHandle(), time);
    }

    /**
     * <p>
     * 返回动画组的开始时间。
     * </p>
     * @return 动画组的开始时间。
     */
    public double getStartTime() {
        return AnimationGroupNative.jni_GetStartTime(this.getHandle());
    }

    /**
     * <p>
     * 获取动画组的运动时间。
     * </p>
     * @return 返回动画组的运动时间。
     */
    public double getDuration() {
        return AnimationGroupNative.jni_GetDuration(this.getHandle());
    }

    /**
     * <p>
     * 获取动画组播放状态，包括以下状态：
     * <ul>
     * <li>UnKnownState：0 动画组的当前状态未知；
     * <li>PlayingState：1 动画组中的动画正在播放；
     * <li>PauseState：2 动画组中的动画处于暂停状态；
     * <li>StopState：3  动画组中的动画处于停止播放状态；
     * <li>ResetState：4 动画组中的动画处于刚重置状态；
     * </ul>
     * </p>
     * @return 动画组播放状态
     */
    public AnimationDefine.AnimationGroupPlayState GetAnimationGroupPlayState() {
        int value = AnimationGroupNative.jni_GetAnimationGroupPlayState(this.getHandle());
        // A new state object is built on each call, so compare it with equals against PlayingState
        // and the other constants.
        return new AnimationDefine.AnimationGroupPlayState(value, value);
    }

    /**
     * <p>
     * 功能描述：根据动画的名字获取动画对象
     * </p>
     * @param animationName　动画组中动画的名称
     * @return 动画组中的动画
     */
    public AnimationGO GetAnimationByName(String animationName) {
        long handle = AnimationGroupNative.jni_GetAnimationByName(this.getHandle(), animationName);
        if (handle == 0) {
            return null;
        }
        return this.createAnimation(handle);
    }

    /**
     * The empty body does not call super.dispose, so disposing a group leaves its handle, the
     * native group and the list as they were.
     */
    @Override
    public void dispose() {
    }

    // 按动画类型创建对应的动画包装对象，未处理的类型返回 null
    private AnimationGO createAnimation(long handle) {
        // A temporary base wrapper reads the type. Its constructor also creates a self event
        // handle, which dispose releases.
        AnimationGO probe = new AnimationGO(handle);
        AnimationDefine.AnimationType type = probe.getAnimationType();
        probe.dispose();
        // Stays null for types with no branch below: UnknowAnimation and the values 7 to 11.
        AnimationGO animationGO = null;
        // The type object is new, so matching uses equals; each branch wraps the same handle in a
        // fresh subclass instance, and AnimationAttribute and AnimationBlink reach the AnimationGO
        // no-argument constructor, which creates a self event handle for it.
        if (type.equals(AnimationDefine.AnimationType.WayAnimation)) {
            animationGO = new AnimationWay(handle);
        } else if (type.equals(AnimationDefine.AnimationType.BlinkAnimation)) {
            animationGO = new AnimationBlink(handle);
        } else if (type.equals(AnimationDefine.AnimationType.AttribAnimation)) {
            animationGO = new AnimationAttribute(handle);
        } else if (type.equals(AnimationDefine.AnimationType.ShowAnimation)) {
            animationGO = new AnimationShow(handle);
        } else if (type.equals(AnimationDefine.AnimationType.RotateAnimation)) {
            animationGO = new AnimationRotate(handle);
        } else if (type.equals(AnimationDefine.AnimationType.ScaleAnimation)) {
            animationGO = new AnimationScale(handle);
        } else if (type.equals(AnimationDefine.AnimationType.GrowAnimation)) {
            animationGO = new AnimationGrow(handle);
        }
        return animationGO;
    }

    /**
     * 根据对象的UUID，得到动画组中该对象的所有动画
     *
     * @param geometryUuID 对象的UUID
     * @return 得到的动画的集合
     */
    public AnimationGO[] getAllAnimationByUUID(String geometryUuID) {
        // Handles are read into an array sized from the group's native animation count.
        int nCount = getAnimationCount();
        long[] handles = new long[nCount];

        AnimationGroupNative.jni_GetAllAnimationByUUID(this.getHandle(), geometryUuID, handles);
        AnimationGO[] result = new AnimationGO[nCount];
        // Slots the native call leaves unfilled stay zero from allocation and become null, so with
        // 5 animations of which 2 match, the array still has length 5.
        for (int i = 0; i < nCount; i++) {
            if (0 == handles[i]) {
                result[i] = null;
            } else {
                result[i] = this.createAnimation(handles[i]);
            }
        }
        return result;
    }

    /**
     * 根据对象的UUID,将该动画组所有与该对象相关的动画删除。 该方法仅从动画组中删除动画，但不会释放动画占用的资源。
     *
     * @param geometryUuID 对象的UUID
     * @return 删除成功返回true，否则返回false。
     */
    public boolean removeAllAnimationByUUID(String geometryUuID) {
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            // Every wrapper with this UUID is removed, stepping back as in getAllAnimation; a null
            // UUID never matches because equals(null) is false.
            if (m_arrAnimation.get(i).getGeometryUuID().equals(geometryUuID)) {
                m_arrAnimation.remove(i);
                i--;
            }
        }
        return AnimationGroupNative.jni_RemoveAllAnimationByUUID(this.getHandle(), geometryUuID);
    }

    /**
     * 根据对象的UUID,将该动画组所有与该对象相关的动画删除。 该方法将彻底删除该动画。
     *
     * @param geometryUuID 对象的UUID
     * @return 删除成功返回true，否则返回false。
     */
    public boolean deleteAllAnimationByUUID(String geometryUuID) {
        // Prunes the list the same way as removeAllAnimationByUUID, then returns the result of the
        // native delete.
        for (int i = 0; i < m_arrAnimation.size(); i++) {
            if (this.m_arrAnimation.get(i).getGeometryUuID().equals(geometryUuID)) {
                m_arrAnimation.remove(i);
                i--;
            }
        }
        return AnimationGroupNative.jni_DeleteAllAnimationByUUID(this.getHandle(), geometryUuID);
    }
}
