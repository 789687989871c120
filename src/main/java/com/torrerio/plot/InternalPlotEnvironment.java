package com.torrerio.plot;

/**
 * Loads the native plotting engine the *Native classes are bound to.
 */
class InternalPlotEnvironment {
	private static boolean loaded = false;

	private InternalPlotEnvironment() {
	}

	/**
	 * Loads the native library once; later calls do nothing.
	 */
	public static synchronized void LoadWrapJ() {
		// loaded becomes true only after loadLibrary returns, so a failed load is tried again on
		// the next call.
		if (!loaded) {
			System.loadLibrary("plotengine");
			loaded = true;
		}
	}
}
