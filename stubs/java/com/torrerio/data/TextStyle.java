package com.torrerio.data;

/**
 * Stand-in for the text style of the outside data module: a wrapper over a native handle.
 */
public class TextStyle extends InternalHandle {
    protected TextStyle() {
    }

    protected static TextStyle createInstance(long handle) {
        TextStyle textStyle = new TextStyle();
        textStyle.setHandle(handle, false);
        return textStyle;
    }

    protected static void clearHandle(TextStyle textStyle) {
        textStyle.clearHandle();
    }

    protected static void changeHandle(TextStyle textStyle, long handle) {
        textStyle.setHandle(handle, false);
    }

    protected static void refreshHandle(TextStyle textStyle, long handle) {
        textStyle.setHandle(handle, false);
    }
}
