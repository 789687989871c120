package com.torrerio.data;

/**
 * Stand-in for the geometry types of the outside data module: the one type the plot code tests.
 */
public final class GeometryType extends Enum {
    private GeometryType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final GeometryType GRAPHICOBJECT = new GeometryType(3000, 3000);
}
