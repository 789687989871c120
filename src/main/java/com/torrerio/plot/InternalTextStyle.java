/*
 * Gives plot-package code access to TextStyle's static handle methods through a subclass whose
 * methods forward their arguments unchanged; the private constructor keeps the class from being
 * instantiated.
 */
package com.torrerio.plot;

import com.torrerio.data.TextStyle;

class InternalTextStyle extends TextStyle {
	private InternalTextStyle() {
	}

	public final static TextStyle createInstance(long handle) {
		return TextStyle.createInstance(handle);
	}

	public final static void clearHandle(TextStyle textStyle) {
		TextStyle.clearHandle(textStyle);
	}

	public final static void changeHandle(TextStyle textStyle, long handle) {
		TextStyle.changeHandle(textStyle, handle);
	}

	public final static void refreshHandle(TextStyle textStyle, long handle) {
		TextStyle.refreshHandle(textStyle, handle);
	}
}
