package com.torrerio.plot;

import java.util.EventObject;

/**
 * 动画播放开始后事件，即开始播放动画组的第一个动画时触发该事件。 当有其它事件发生时，可以在此事件中处理添加一些动画的逻辑。
 */
public class AnimationPlayBeginEvent extends EventObject
{
    private static final long serialVersionUID = 1L;
    private String name;

    /**
     * 创建一个 AnimationPlayBeginEvent 对象，并指定此对象所表示的事件的 source 。
     * 
     * @param name
     *            source 表示事件源对象，即动画。
     */
    public AnimationPlayBeginEvent(String name)
    {
        // The animation name is the event source, so getSource() and getName() return the same
        // string.
        super(name);
        this.name = name;
    }

    /**
     * 获取动画名
     * 
     * @return 当前正在播放的动画对象名
     */
    public String getName()
    {
        return this.name;
    }
}
