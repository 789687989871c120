package com.torrerio.data;

import java.util.ArrayList;

/**
 * Stand-in for the 3D point collection of the outside data module.
 */
public class Point3Ds {
    private final ArrayList<Point3D> points = new ArrayList<Point3D>();

    public Point3Ds() {
    }

    public int getCount() {
        return points.size();
    }

    public Point3D getItem(int index) {
        return points.get(index);
    }

    public int add(Point3D point) {
        points.add(point);
        return points.size() - 1;
    }
}
