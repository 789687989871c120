package com.torrerio;

/**
 * Stand-in for the product types of the outside licence module: the products the plot code asks
 * the licence for.
 */
public final class ProductType {
    public static final ProductType PLOT2D = new ProductType("PLOT2D");
    public static final ProductType PLOT3D = new ProductType("PLOT3D");
    public static final ProductType SITUATION_EVOLUTION2D = new ProductType("SITUATION_EVOLUTION2D");
    public static final ProductType SITUATION_EVOLUTION3D = new ProductType("SITUATION_EVOLUTION3D");
    public static final ProductType JS = new ProductType("JS");
    public static final ProductType TRIAL = new ProductType("TRIAL");

    private final String name;

    private ProductType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
