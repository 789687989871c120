package com.torrerio.data;

/**
 * Stand-in for the graphic object types of the outside data module: the kinds the engine
 * stand-in's rules tell apart. A dot symbol takes exactly one control point; an algorithm symbol
 * takes at least two (a line) or three (a polygon), with no upper limit (-1). Any other type,
 * groups included, is none of these.
 */
public class GraphicObjectType extends Enum {
    public GraphicObjectType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final GraphicObjectType DOT = new GraphicObjectType(1, 1);
    public static final GraphicObjectType ALGO_LINE = new GraphicObjectType(2, 2);
    public static final GraphicObjectType ALGO_POLYGON = new GraphicObjectType(3, 3);
}
