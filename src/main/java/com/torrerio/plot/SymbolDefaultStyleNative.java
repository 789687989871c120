/*
 * Declares the JNI entry points behind SymbolDefaultStyle and keeps no Java state, so the defaults
 * live on the native side and each SymbolDefaultStyle getter or setter reads or writes them there.
 * The private constructor blocks instances. SymbolDefaultStyle's static initializer calls
 * InternalPlotEnvironment.LoadWrapJ before any of its methods run.
 */
package com.torrerio.plot;

public class SymbolDefaultStyleNative {

	private SymbolDefaultStyleNative() {
	}

	/**
	 * Returns a native handle that SymbolDefaultStyle wraps as a TextStyle, with 0 treated as no
	 * style and turned into null; jni_GetTextStyle3D and jni_GetStyle follow the same rule.
	 */
	public static native long jni_GetTextStyle2D();

	public static native long jni_GetTextStyle3D();

	public static native long jni_GetStyle();

	/**
	 * Colors cross as packed ints: setters pass Color.getRGB(), and getter values go to new
	 * Color(int), which ignores the alpha byte, so alpha is not kept on read-back.
	 */
	public static native int jni_GetDefaultLineColor();

	public static native void jni_SetDefaultLineColor(int nColor);

	/**
	 * Fills a caller-allocated array of length 2, with the width at index 0 and the height at
	 * index 1.
	 */
	public static native void jni_GetDefaultSymbolSize(double[] size);

	public static native void jni_SetDefaultSymbolSize(double dWidth,
			double dHeight);

	public static native double jni_GetDefaultLineWidth();

	public static native void jni_SetDefaultLineWidth(double dWidth);

	public static native double jni_GetDefaultGridLineWidth();

	public static native void jni_SetDefaultGridLineWidth(double dWidth);

	public static native void jni_GetDefaultGridSymbolSize(double[] size);

	public static native void jni_SetDefaultGridSymbolSize(double dWidth,
			double dHeight);

	public static native boolean jni_IsUseDefaultStyle();

	public static native void jni_SetUseDefaultStyle(boolean bUse);

	public static native int jni_GetDefaultShowMode();

	public static native void jni_SetDefaultShowMode(int value);

	public static native int jni_GetDefaultSurroundLineType();

	public static native void jni_SetDefaultSurroundLineType(int value);

	public static native void jni_ResetDefaultStyle();

	public static native void jni_SetDefaultSymbolSizeD(double dValue);

	public static native double jni_GetDefaultSymbolSizeD();

	public static native void jni_SetDefaultGridSymbolSizeD(double dValue);

	public static native double jni_GetDefaultGridSymbolSizeD();

	public static native void jni_SetDefaultMaxSymbolSizeD(double dValue);

	public static native double jni_GetDefaultMaxSymbolSizeD();

	public static native void jni_SetDefaultMaxGridSymbolSizeD(double dValue);

	public static native double jni_GetDefaultMaxGridSymbolSizeD();

	public static native double jni_GetDefaultLineWidth3D();

	public static native void jni_SetDefaultLineWidth3D(double dValue);

	public static native double jni_GetDefaultGridSurroundLineWidth();

	public static native void jni_SetDefaultGridSurroundLineWidth(double dValue);

	public static native double jni_GetDefaultSurroundLineWidth();

	public static native void jni_SetDefaultSurroundLineWidth(double dValue);

	public static native double jni_GetDefaultSurroundLineWidth3D();

	public static native void jni_SetDefaultSurroundLineWidth3D(double dValue);

	public static native int jni_GetDefaultSurroundLineColor();

	public static native void jni_SetDefaultSurroundLineColor(int color);

	/**
	 * SymbolDefaultStyle sizes its array from this count before jni_GetDefaultDashLine fills it,
	 * so the two calls must agree.
	 */
	public static native int jni_GetDefaultDashLineCount();

	public static native void jni_GetDefaultDashLine(double[] dDashLines);

	public static native void jni_SetDefaultDashLine(double[] dDashLines);
}
