package com.torrerio.data;

/**
 * Stand-in for the handle holder of the outside data module: a native handle and whether the
 * wrapper owns (may dispose) it.
 */
public class InternalHandle {
    private long handle = 0;
    private boolean isDisposable = false;

    protected InternalHandle() {
    }

    public static long getHandle(InternalHandle obj) {
        return obj == null ? 0 : obj.handle;
    }

    protected long getHandle() {
        return handle;
    }

    protected void setHandle(long handle, boolean isDisposable) {
        this.handle = handle;
        this.isDisposable = isDisposable;
    }

    protected boolean getIsDisposable() {
        return isDisposable;
    }

    protected void clearHandle() {
        handle = 0;
    }
}
