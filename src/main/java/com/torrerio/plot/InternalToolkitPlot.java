/*
 * Gives plot-package code access to Toolkit's static license, product-list and handle-flag
 * helpers, mostly by plain forwarding. Only two methods add logic: a license check that tries
 * product types in order, and a JS product list merged with the trial types.
 */
package com.torrerio.plot;

import com.torrerio.License;
import com.torrerio.ProductType;
import com.torrerio.data.Toolkit;

import java.util.ArrayList;

class InternalToolkitPlot extends Toolkit {
	public InternalToolkitPlot() {

	}

	static double DBL_MAX_VALUE = Double.MAX_VALUE;
	/**
	 * These hold the most negative finite values, unlike Double.MIN_VALUE and Float.MIN_VALUE,
	 * which are the smallest positive ones.
	 */
	static double DBL_MIN_VALUE = -(Double.MAX_VALUE);
	static float FLT_MAX_VALUE = Float.MAX_VALUE;
	static float FLT_MIN_VALUE = -(Float.MAX_VALUE);

	// 判断指定的目录是否存在
	public static boolean isDirectoryExisted(String fileName) {
		return Toolkit.isDirectoryExisted(fileName);
	}

	protected static License verifyLicense(ArrayList<ProductType> pros) {
		return Toolkit.verifyLicense(pros);
	}

	protected static License verifyMLicense(ArrayList<ProductType> pros) {

		// Calls connect for each product type in list order and stops at the first that returns 0;
		// an empty list leaves nRet at -1, so null is returned, as when nothing connects.
		int nRet = -1;
		License license = new License();
		for (ProductType pt : pros) {
			nRet = license.connect(pt);
			if (nRet == 0) {
				break;
			}
		}
		if (nRet != 0) {
			return null;
		} else {
			return license;
		}
	}

	protected static ArrayList<ProductType> managerProducts(
			ArrayList<ProductType> pros) {
		return Toolkit.managerProducts(pros);
	}

	protected static ArrayList<ProductType> getJSProducts() {
		// The result lists JS products first, then trial products, with any duplicates kept.
		ArrayList<ProductType> borderProducts = new ArrayList<ProductType>();
		borderProducts.addAll(Toolkit.getJSProducts());
		borderProducts.addAll(Toolkit.getTrialProductTypes());
		return borderProducts;
	}

	protected static ArrayList<ProductType> getPlot3DProducts() {
		return Toolkit.getPlot3DProducts();
	}

	protected static ArrayList<ProductType> getSituationEvolution3DProducts() {
		return Toolkit.getSituationEvolution3DProducts();
	}

	protected static ArrayList<ProductType> getPlot2DProducts() {
		return Toolkit.getPlot2DProducts();
	}

	protected static ArrayList<ProductType> getSituationEvolution2DProducts() {
		return Toolkit.getSituationEvolution2DProducts();
	}

	protected static void setHandleBooleanValue(long handle, boolean bValue) {
		Toolkit.setHandleBooleanValue(handle, bValue);
	}

	protected static boolean getHandleBooleanValue(long handle) {
		return Toolkit.getHandleBooleanValue(handle);
	}
}
