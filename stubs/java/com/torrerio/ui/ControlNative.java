package com.torrerio.ui;

/**
 * Stand-in: native entry point of the engine stand-in's named controls.
 */
class ControlNative {
    static {
        System.loadLibrary("plotengine");
    }

    private ControlNative() {
    }

    static native long jni_New(String name);
}
