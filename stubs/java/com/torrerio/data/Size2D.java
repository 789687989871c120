package com.torrerio.data;

/**
 * Stand-in for the 2D size of the outside data module.
 */
public class Size2D {
    public double width;
    public double height;

    public Size2D(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
