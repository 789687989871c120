package com.torrerio.data;

/**
 * Stand-in for the geometry base class of the outside data module.
 */
public abstract class Geometry extends InternalHandleDisposable {
    public abstract GeometryType getType();

    public abstract int getID();
}
