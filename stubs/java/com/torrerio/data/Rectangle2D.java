package com.torrerio.data;

/**
 * Stand-in for the 2D rectangle of the outside data module.
 */
public class Rectangle2D {
    private final double left;
    private final double bottom;
    private final double right;
    private final double top;

    public Rectangle2D(double left, double bottom, double right, double top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public double getLeft() {
        return left;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    public double getTop() {
        return top;
    }
}
