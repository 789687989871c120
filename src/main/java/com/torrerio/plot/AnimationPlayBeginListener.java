/*
 * Called with an event that names the animation whose play has begun.
 */
package com.torrerio.plot;

import java.util.EventListener;

/**
 * 动画播放开始事件的监听器，由 AnimationManager.addAnimationPlayBeginListener 添加。
 */
public interface AnimationPlayBeginListener extends EventListener {
    void playBegin(AnimationPlayBeginEvent event);
}
