package com.torrerio.data;

/**
 * Stand-in for the disposable handle holder of the outside data module.
 */
public abstract class InternalHandleDisposable extends InternalHandle {
    public abstract void dispose();
}
