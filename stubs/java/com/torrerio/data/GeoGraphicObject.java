package com.torrerio.data;

/**
 * Stand-in for the graphic object of the outside data module: a native object of the engine
 * stand-in holding an ID and control points, so the engine can read and make graphic objects.
 */
public class GeoGraphicObject extends Geometry {
    public GeoGraphicObject() {
        setHandle(GeoGraphicObjectNative.jni_New(), true);
    }

    protected static GeoGraphicObject createInstance(long handle, boolean isDisposable) {
        return new GeoGraphicObject(handle, isDisposable);
    }

    private GeoGraphicObject(long handle, boolean isDisposable) {
        setHandle(handle, isDisposable);
    }

    public void addControlPoint(Point2D point) {
        GeoGraphicObjectNative.jni_AddControlPoint(getHandle(), point.getX(), point.getY());
    }

    public Rectangle2D getBounds() {
        double[] bounds = new double[4];
        GeoGraphicObjectNative.jni_GetBounds(getHandle(), bounds);
        return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    @Override
    public GeometryType getType() {
        return GeometryType.GRAPHICOBJECT;
    }

    @Override
    public int getID() {
        return GeoGraphicObjectNative.jni_GetID(getHandle());
    }

    void setID(int id) {
        GeoGraphicObjectNative.jni_SetID(getHandle(), id);
    }

    @Override
    public void dispose() {
        if (getIsDisposable()) {
            GeoGraphicObjectNative.jni_Delete(getHandle());
        }
        clearHandle();
    }
}
