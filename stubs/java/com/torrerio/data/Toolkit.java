package com.torrerio.data;

import com.torrerio.License;
import com.torrerio.ProductType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the toolkit of the outside data module: the product lists and licence helpers the
 * plot code calls. The licence it hands out is the always-refusing stand-in.
 */
public class Toolkit {
    private static final HashMap<Long, Boolean> handleBooleanValues = new HashMap<Long, Boolean>();

    protected Toolkit() {
    }

    protected static boolean isDirectoryExisted(String fileName) {
        return new File(fileName).isDirectory();
    }

    /**
     * Connects a licence for the first product that connects; the licence is returned either way,
     * and its verify() tells the caller whether it holds.
     */
    protected static License verifyLicense(ArrayList<ProductType> pros) {
        License license = new License();
        for (ProductType pt : pros) {
            if (license.connect(pt) == 0) {
                break;
            }
        }
        return license;
    }

    protected static ArrayList<ProductType> managerProducts(ArrayList<ProductType> pros) {
        return new ArrayList<ProductType>(pros);
    }

    protected static ArrayList<ProductType> getJSProducts() {
        return products(ProductType.JS);
    }

    protected static ArrayList<ProductType> getTrialProductTypes() {
        return products(ProductType.TRIAL);
    }

    protected static ArrayList<ProductType> getPlot3DProducts() {
        return products(ProductType.PLOT3D);
    }

    protected static ArrayList<ProductType> getSituationEvolution3DProducts() {
        return products(ProductType.SITUATION_EVOLUTION3D);
    }

    protected static ArrayList<ProductType> getPlot2DProducts() {
        return products(ProductType.PLOT2D);
    }

    protected static ArrayList<ProductType> getSituationEvolution2DProducts() {
        return products(ProductType.SITUATION_EVOLUTION2D);
    }

    protected static void setHandleBooleanValue(long handle, boolean bValue) {
        handleBooleanValues.put(handle, bValue);
    }

    protected static boolean getHandleBooleanValue(long handle) {
        return Boolean.TRUE.equals(handleBooleanValues.get(handle));
    }

    private static ArrayList<ProductType> products(ProductType... types) {
        return new ArrayList<ProductType>(Arrays.asList(types));
    }
}
