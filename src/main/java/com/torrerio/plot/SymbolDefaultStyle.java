package com.torrerio.plot;

import com.torrerio.data.DotShowMode;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Size2D;
import com.torrerio.data.SurroundLineType;
import com.torrerio.data.TextStyle;

import java.awt.Color;

/**
 * @category 默认符号样式类
 * <P>
 *           该类用于获取或设置默认的符合样式。在进行标绘符号标绘时，如果使用默认的样式设置，系统
 *           使用该类提供的默认样式。该类不能被继承。
 */
public class SymbolDefaultStyle extends InternalHandleDisposable {
	static {
		InternalPlotEnvironment.LoadWrapJ();
	}

	/**
	 * Created lazily on the first getInstance call. The object holds no state of its own: every
	 * getter and setter goes to static native calls, so all callers share one set of native
	 * defaults.
	 */
	private static SymbolDefaultStyle instance = null;

	/**
	 * <P>
	 * 获取该类的实例。
	 * 
	 * @return 返回符号默认风格类的实例本身
	 */
	public static SymbolDefaultStyle getInstance() {
		// There is no locking around this check and assignment.
		if (null == instance) {
			instance = new SymbolDefaultStyle();
		}
		return instance;
	}

	/**
	 * <P>
	 * 释放对象所占用的资源
	 */
	public void dispose() {

	}

	private SymbolDefaultStyle() {

	}

	/**
	 * @category 获取默认二维文本风格
	 * @return 返回默认的二维文本风格。
	 */
	public TextStyle getTextStyle2D() {
		long handle = SymbolDefaultStyleNative.jni_GetTextStyle2D();
		// A zero handle from native code becomes null, so callers must check the result before
		// using it.
		return handle == 0 ? null : InternalTextStyle.createInstance(handle);
	}

	/**
	 * @category 获取默认三维文本风格。
	 * @return 返回默认的三维文本风格。
	 */
	public TextStyle getTextStyle3D() {
		long handle = SymbolDefaultStyleNative.jni_GetTextStyle3D();
		// A zero handle becomes null here as well, as in the 2D case.
		return handle == 0 ? null : InternalTextStyle.createInstance(handle);
	}

	/**
	 * @category 获取默认风格。
	 * @return 返回默认风格。
	 */
	public GeoStyle getStyle() {
		long handle = SymbolDefaultStyleNative.jni_GetStyle();
		// A zero handle becomes null; otherwise the handle is wrapped as a GeoStyle.
		return handle == 0 ? null : InternalGeoStyle.createInstance(handle);
	}

	/**
	 * @category 获取默认线宽。
	 * @return 返回默认的线宽。
	 */
	public double getDefaultLineWidth() {

		return SymbolDefaultStyleNative.jni_GetDefaultLineWidth();
	}

	/**
	 * @category 设置默认的线宽。
	 * @param dWidth
	 *            double 类型值，表示要设置的默认线宽。
	 */
	public void setDefaultLineWidth(double dWidth) {
		SymbolDefaultStyleNative.jni_SetDefaultLineWidth(dWidth);
	}

	/**
	 * @category 获取默认的矩形网格线宽。
	 * @return 返回默认的矩形网格线宽。
	 */
	public double getDefaultGridLineWidth() {
		return SymbolDefaultStyleNative.jni_GetDefaultGridLineWidth();
	}

	/**
	 * @category 设置默认的矩形网格线宽。
	 * @param dWidth
	 *            double 类型值，表示要设置的默认的矩形网格线宽。
	 */
	public void setDefaultGridLineWidth(double dWidth) {
		SymbolDefaultStyleNative.jni_SetDefaultGridLineWidth(dWidth);
	}

	/**
	 * @category 获取默认的符号大小。
	 * @return 返回默认的符号大小。
	 */
	public Size2D getDefaultSymbolSize() {
		// Native code fills this two-element array with width at index 0 and height at index 1.
		double[] size = new double[2];
		SymbolDefaultStyleNative.jni_GetDefaultSymbolSize(size);
		return new Size2D(size[0], size[1]);
	}

	/**
	 * @category 设置默认的符号大小。
	 * @param size
	 *            Size2D 类型值，表示要设置的默认符号大小。
	 */
	public void setDefaultSymbolSize(Size2D size) {
		// A null size throws NullPointerException before any native call is made.
		SymbolDefaultStyleNative.jni_SetDefaultSymbolSize(size.width,
				size.height);
	}

	/**
	 * @category 获取默认的矩形网格符号大小。
	 * @return 返回默认的矩形网格符号大小。
	 */
	public Size2D getDefaultGridSymbolSize() {
		double[] size = new double[2];
		SymbolDefaultStyleNative.jni_GetDefaultGridSymbolSize(size);
		return new Size2D(size[0], size[1]);
	}

	/**
	 * @category 设置默认的矩形网格符号大小。
	 * @param size
	 *            Size2D 类型值，表示要设置的默认的矩形网格符号大小。
	 */
	public void setDefaultGridSymbolSize(Size2D size) {
		SymbolDefaultStyleNative.jni_SetDefaultGridSymbolSize(size.width,
				size.height);
	}

	/**
	 * @category 获取默认的线颜色。
	 * @return 返回默认的线颜色。
	 */
	public Color getDefaultLineColor() {
		// Color(int) ignores the top byte, so the returned color is always fully opaque even if
		// the stored value has alpha bits.
		return new Color(SymbolDefaultStyleNative.jni_GetDefaultLineColor());
	}

	/**
	 * @category 设置默认的线颜色。
	 * @param color
	 *            Color 类型值，表示要设置的默认的线颜色。
	 */
	public void setDefaultLineColor(Color color) {
		// getRGB packs alpha into the high byte, followed by red, green and blue. Reading the
		// value back through the getter drops that alpha.
		SymbolDefaultStyleNative.jni_SetDefaultLineColor(color.getRGB());
	}

	/**
	 * @category 获取默认的显示模式。
	 * @return 返回默认的显示模式。
	 */
	public DotShowMode getDefaultShowMode() {
		int value = SymbolDefaultStyleNative.jni_GetDefaultShowMode();
		// The single native int is passed as both constructor arguments.
		return new DotShowMode(value, value);
	}

	/**
	 * @category 设置默认的显示模式。
	 * @param showMode
	 *            DotShowMode 类型值，表示要设置的默认的显示模式。
	 */
	public void setDefaultShowMode(DotShowMode showMode) {
		// Only the numeric value crosses into native code. A null showMode throws
		// NullPointerException.
		SymbolDefaultStyleNative.jni_SetDefaultShowMode(showMode.value());
	}

	/**
	 * @category 获取默认的标绘符号的围线类型。
	 * @return 返回默认的标绘符号的围线类型。
	 */
	public SurroundLineType getDefaultSurroundLineType() {
		int type = SymbolDefaultStyleNative.jni_GetDefaultSurroundLineType();
		return new SurroundLineType(type, type);
	}

	/**
	 * @category 设置默认的标绘符号的围线类型。
	 * @param lineType
	 *            SurroundLineType 类型值，表示要设置的默认的标绘符号的围线类型。
	 */
	public void setDefaultSurroundLineType(SurroundLineType lineType) {
		// A null lineType throws NullPointerException.
		SymbolDefaultStyleNative.jni_SetDefaultSurroundLineType(lineType
				.value());
	}

	/**
	 * @category 判断符号默认风格是否被使用默认符号风格。
	 * @return
	 * 		<ul>
	 * 		<li>true 表示默认符号风格被使用默认符号风格。
	 * 		<li>false 表示默认符号风格不被使用默认符号风格。
	 * 		</ul>
	 */
	public boolean isUseDefaultStyle() {
		return SymbolDefaultStyleNative.jni_IsUseDefaultStyle();
	}

	/**
	 * @category 设置符号默认风格是否被使用默认符号风格。
	 * @param bUse
	 *            boolean
	 * 		<ul>
	 * 		<li>值为true时，则表示符号默认风格被使用默认符号风格。
	 * 		<li>值为false时，则表示符号默认风格不被使用默认符号风格。
	 * 		</ul>
	 */
	public void setUseDefaultStyle(boolean bUse) {
		SymbolDefaultStyleNative.jni_SetUseDefaultStyle(bUse);
	}

	/**
	 * @category 重置默认样式风格。
	 */
	public void resetDefaultStyle() {
		// Resets the shared native defaults, so every caller of getInstance sees the change.
		SymbolDefaultStyleNative.jni_ResetDefaultStyle();
	}

	/**
	 * @category 设置符号默认大小。
	 * @param dValue
	 *            double 指定的符号默认大小。
	 */
	public void setDefaultSymbolSizeD(double dValue) {
		// This scalar size is set through its own native call, separate from the width/height pair
		// used by setDefaultSymbolSize.
		SymbolDefaultStyleNative.jni_SetDefaultSymbolSizeD(dValue);
	}

	/**
	 * @category 获取符号默认大小。
	 * @return 返回指定的符号默认大小。
	 */
	public double getDefaultSymbolSizeD() {
		return SymbolDefaultStyleNative.jni_GetDefaultSymbolSizeD();
	}

	/**
	 * @category 设置矩形网格符号默认大小。
	 * @param dValue
	 *            double 指定的矩形网格符号默认大小。
	 */
	public void setDefaultGridSymbolSizeD(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultGridSymbolSizeD(dValue);
	}

	/**
	 * @category 获取矩形网格符号默认大小。
	 * @return 返回指定的矩形网格符号默认大小。
	 */
	public double getDefaultGridSymbolSizeD() {
		return SymbolDefaultStyleNative.jni_GetDefaultGridSymbolSizeD();
	}

	/**
	 * @category 设置符号最大默认大小的值。
	 * @param dValue
	 *            double 指定的符号最大默认大小的值。
	 */
	public void setDefaultMaxSymbolSizeD(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultMaxSymbolSizeD(dValue);
	}

	/**
	 * @category 获取符号最大默认大小的值。
	 * @return 返回指定的符号最大默认大小的值。
	 */
	public double getDefaultMaxSymbolSizeD() {
		return SymbolDefaultStyleNative.jni_GetDefaultMaxSymbolSizeD();
	}

	/**
	 * @category 设置矩形网格符号最大默认大小的值。
	 * @param dValue
	 *            指定的矩形网格符号最大默认大小的值。
	 */
	public void setDefaultMaxGridSymbolSizeD(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultMaxGridSymbolSizeD(dValue);
	}

	/**
	 * @category 获取矩形网格符号最大默认大小的值。
	 * @return 返回指定的矩形网格符号最大默认大小的值。
	 */
	public double getDefaultMaxGridSymbolSizeD() {
		return SymbolDefaultStyleNative.jni_GetDefaultMaxGridSymbolSizeD();
	}

	/**
	 * @category 获取符号三维默认线宽。
	 * @return 返回符号三维默认线宽。
	 */
	public double getDefaultLineWidth3D() {
		return SymbolDefaultStyleNative.jni_GetDefaultLineWidth3D();
	}

	/**
	 * @category 设置符号三维默认线宽。
	 * @param dValue
	 *            double
	 */
	public void setDefaultLineWidth3D(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultLineWidth3D(dValue);
	}

	/**
	 * @category 获取矩形网格符号默认围线线宽的值。
	 * @return 返回矩形网格符号默认围线线宽的值。
	 */
	public double getDefaultGridSurroundLineWidth() {
		return SymbolDefaultStyleNative.jni_GetDefaultGridSurroundLineWidth();
	}

	/**
	 * @category 设置矩形网格符号默认围线线宽的值。
	 * @param dValue
	 *            double 指定的矩形网格符号默认围线线宽的值。
	 */
	public void setDefaultGridSurroundLineWidth(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultGridSurroundLineWidth(dValue);
	}

	/**
	 * @category 获取符号默认围线线宽的值。
	 * @return 返回符号默认围线线宽的值。
	 */
	public double getDefaultSurroundLineWidth() {
		return SymbolDefaultStyleNative.jni_GetDefaultSurroundLineWidth();
	}

	/**
	 * @category 设置符号默认围线线宽的值。
	 * @param dValue
	 *            double 指定的符号默认围线线宽的值。
	 */
	public void setDefaultSurroundLineWidth(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultSurroundLineWidth(dValue);
	}

	/**
	 * @category 获取符号三维默认围线线宽的值。
	 * @return 返回符号三维默认围线线宽的值。
	 */
	public double getDefaultSurroundLineWidth3D() {
		return SymbolDefaultStyleNative.jni_GetDefaultSurroundLineWidth3D();
	}

	/**
	 * @category 设置符号三维默认围线线宽的值。
	 * @param dValue
	 *            double 指定的符号三维默认围线线宽的值。
	 */
	public void setDefaultSurroundLineWidth3D(double dValue) {
		SymbolDefaultStyleNative.jni_SetDefaultSurroundLineWidth3D(dValue);
	}

	/**
	 * @category 获取符号默认围线颜色的值。
	 * @return 返回符号默认围线颜色的值。
	 */
	public Color getDefaultSurroundLineColor() {
		// As with the line color, the result is opaque because Color(int) ignores alpha.
		return new Color(
				SymbolDefaultStyleNative.jni_GetDefaultSurroundLineColor());
	}

	/**
	 * @category 设置符号默认围线颜色的值。
	 * @param color
	 *            符号默认围线颜色的值。
	 */
	public void setDefaultSurroundLineColor(Color color) {
		SymbolDefaultStyleNative.jni_SetDefaultSurroundLineColor(color.getRGB());
	}

	/**
	 * @category 获取符号默认虚线类型的值。
	 * @return 返回符号默认虚线类型的值。
	 */
	public double[] getDefaultDashLine() {
		// The array length comes from a separate count call made before the fill. A count of 0
		// yields an empty array, and the fill call still runs.
		double[] dDashLines = new double[SymbolDefaultStyleNative
				.jni_GetDefaultDashLineCount()];
		SymbolDefaultStyleNative.jni_GetDefaultDashLine(dDashLines);
		return dDashLines;
	}

	/**
	 * @category 设置符号默认虚线类型的值。
	 * @param dDashLines
	 *            符号默认虚线类型的值。
	 */
	public void setDefaultDashLine(double[] dDashLines) {
		// The caller's array is passed straight through; its length defines the dash pattern.
		SymbolDefaultStyleNative.jni_SetDefaultDashLine(dDashLines);
	}
}
