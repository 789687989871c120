/*
 * Called with an event that names the animation whose play has finished.
 */
package com.torrerio.plot;

import java.util.EventListener;

/**
 * 动画播放结束事件的监听器，由 AnimationManager.addAnimationPlayFinishListener 添加。
 */
public interface AnimationPlayFinishListener extends EventListener {
    void playFinish(AnimationPlayFinishEvent event);
}
