package com.torrerio.plot;

import java.util.EventObject;

/**
 * 动画播放结束事件。一般在播放结束后执行某些事件。
 */
public class AnimationPlayFinishEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * 创建一个 AnimationPlayFinishEvent 对象，并指定此对象所表示的事件的 source 。
     * 
     * @param strname
     *            source 表示事件源对象，即动画。
     */
    public AnimationPlayFinishEvent(String strname)
    {
        // The name doubles as the EventObject source. A null name makes the superclass constructor
        // throw.
        super(strname);
        this.name = strname;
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
