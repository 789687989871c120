/*
 * Collects the integer-backed choices used by the animation wrappers, each a nested subclass of
 * com.torrerio.data.Enum with one static final instance per choice. Every constant passes the same
 * number as both constructor arguments. The wrappers send a constant to native code through
 * value() and rebuild a new instance from the returned int when reading back.
 * AnimationGroup.createAnimation therefore compares such results with equals, not by reference.
 */
package com.torrerio.plot;

public class AnimationDefine {
    /**
     * 动画类型
     */
    public static class AnimationType extends com.torrerio.data.Enum {
        /**
         * Public, unlike the protected constructors of the other nested types, so code in any
         * package can build an AnimationType from an int.
         */
        public AnimationType(int value, int ugcValue) {
            super(value, ugcValue);
        }

        /**
         * -1 marks an unknown type; AnimationGroup.createAnimation has branches only for 0 to 6,
         * so this value and 7 to 11 produce null there.
         */
        public final static AnimationDefine.AnimationType UnknowAnimation = new AnimationDefine.AnimationType(-1, -1);
        public final static AnimationDefine.AnimationType WayAnimation = new AnimationDefine.AnimationType(0, 0);
        public final static AnimationDefine.AnimationType BlinkAnimation = new AnimationDefine.AnimationType(1, 1);
        public final static AnimationDefine.AnimationType AttribAnimation = new AnimationDefine.AnimationType(2, 2);
        public final static AnimationDefine.AnimationType ShowAnimation = new AnimationDefine.AnimationType(3, 3);
        public final static AnimationDefine.AnimationType RotateAnimation = new AnimationDefine.AnimationType(4, 4);
        public final static AnimationDefine.AnimationType ScaleAnimation = new AnimationDefine.AnimationType(5, 5);
        public final static AnimationDefine.AnimationType GrowAnimation = new AnimationDefine.AnimationType(6, 6);

        public final static AnimationDefine.AnimationType MoveAnimation = new AnimationDefine.AnimationType(7, 7);
        public final static AnimationDefine.AnimationType CustomAnimation = new AnimationDefine.AnimationType(8, 8);
        public final static AnimationDefine.AnimationType PanAnimation = new AnimationDefine.AnimationType(9, 9);
        public final static AnimationDefine.AnimationType ZoomAnimation = new AnimationDefine.AnimationType(10, 10);
        public final static AnimationDefine.AnimationType ClearSitAnimation = new AnimationDefine.AnimationType(11, 11);
    }

    /**
     * Play state of a whole group, returned by AnimationGroup.GetAnimationGroupPlayState; here the
     * unknown state is 0 rather than -1 as in AnimationType.
     */
    public static class AnimationGroupPlayState extends com.torrerio.data.Enum {
        protected AnimationGroupPlayState(int type, int ugcValue) {
            super(type, ugcValue);
        }

        public static final AnimationGroupPlayState UnKnownState = new AnimationGroupPlayState(0, 0);
        public static final AnimationGroupPlayState PlayingState = new AnimationGroupPlayState(1, 1);
        public static final AnimationGroupPlayState PauseState = new AnimationGroupPlayState(2, 2);
        public static final AnimationGroupPlayState StopState = new AnimationGroupPlayState(3, 3);
        public static final AnimationGroupPlayState ResetState = new AnimationGroupPlayState(4, 4);
    }

    /**
     * 闪烁动画的闪烁样式。
     */
    public static class BlinkAnimationBlinkStyle extends com.torrerio.data.Enum {

        protected BlinkAnimationBlinkStyle(int value, int ugcValue) {
            super(value, ugcValue);
        }

        /**
         * These numbers are what AnimationBlink.setBlinkStyle sends to native code, so changing
         * them changes the stored style.
         */
        public static final BlinkAnimationBlinkStyle FrequencyBlink = new BlinkAnimationBlinkStyle(0, 0);
        public static final BlinkAnimationBlinkStyle NumberBlink = new BlinkAnimationBlinkStyle(1, 1);
    }

    /**
     * 闪烁动画的替换样式。
     */
    public static class BlinkAnimationReplaceStyle extends com.torrerio.data.Enum {

        protected BlinkAnimationReplaceStyle(int value, int ugcValue) {
            super(value, ugcValue);
        }

        /**
         * Sent as 0 or 1 by AnimationBlink.setReplaceStyle and rebuilt from the same int by
         * getReplaceStyle.
         */
        public static final BlinkAnimationReplaceStyle NoColorReplace = new BlinkAnimationReplaceStyle(0, 0);
        public static final BlinkAnimationReplaceStyle ColorReplace = new BlinkAnimationReplaceStyle(1, 1);
    }

    /**
     * 旋转方向。
     */
    public static class RotateDirection extends com.torrerio.data.Enum {

        protected RotateDirection(int value, int ugcValue) {
            super(value, ugcValue);
        }

        /**
         * Clockwise is 0 and anticlockwise 1, with the same number in both constructor arguments.
         */
        public static final RotateDirection ClockWise = new RotateDirection(0, 0);
        public static final RotateDirection AntiClockWise = new RotateDirection(1, 1);
    }

    /**
     * 路径类型。
     */
    public static class PathType extends com.torrerio.data.Enum {

        protected PathType(int value, int ugcValue) {
            super(value, ugcValue);
        }

        /**
         * Polyline is 0 and curve 1.
         */
        public static final PathType POLYLINE = new PathType(0, 0);
        public static final PathType CURVE = new PathType(1, 1);
    }
}
