package com.torrerio.ui;

/**
 * Stand-in for the 3D scene control of the outside UI module: a named native control object of
 * the engine stand-in, so the engine can report a control's name and remove one by name.
 */
public class SceneControl {
    private final long handle;

    public SceneControl(String name) {
        handle = ControlNative.jni_New(name);
    }

    public long get_mHandle() {
        return handle;
    }
}
