package com.torrerio.plot;

import java.util.ResourceBundle;

/**
 * Reads the library's messages from the resource bundles shipped beside its classes.
 */
class InternalResource {
	private InternalResource() {
	}

	/**
	 * Returns the text of key in the bundle resourceName, prefixed with the method that reports it.
	 */
	public static String loadString(String methodName, String key, String resourceName) {
		// Bundle names are resolved under com.torrerio.plot; a missing bundle or key throws
		// MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("com.torrerio.plot." + resourceName);
		// Example: methodName "getSymbolName()" gives "getSymbolName(): " followed by the bundle
		// text.
		return methodName + ": " + bundle.getString(key);
	}
}
