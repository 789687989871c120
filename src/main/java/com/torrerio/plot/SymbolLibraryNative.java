/*
 * Declares static native entry points that pass a long handle and plain values to native code and
 * get back primitives, strings, booleans or further long handles. Every method takes that handle
 * as its first argument, and the class has no fields, so any state lives on the native side.
 * Methods that return void and take an array can only hand results back by writing into an array
 * the caller allocates.
 */
package com.torrerio.plot;

/**
 * @exclude
 */
public class SymbolLibraryNative {

	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static methods.
	 */
	private SymbolLibraryNative() {

	}

	public static native long jni_GetRootNode(long handle);

	public static native int jni_GetLibId(long handle);

	public static native int jni_GetSymbolCount(long handle);

	public static native String jni_GetSymbolLibName(long handle);

	public static native String jni_GetClassFication(long handle);

	public static native String jni_GetCreateTime(long handle);

	public static native String jni_GetCreator(long handle);

	public static native String jni_GetModifyTime(long handle);

	public static native String jni_GetVersion(long handle);

	public static native int jni_GetSymbolDotCount(long handle);

	public static native int jni_GetSymbolAlgoCount(long handle);

	public static native int jni_GetQuerySymbolCount(long handle, String filter);

	/**
	 * Returns nothing, so matches can only come back through retNodes, which the caller must
	 * allocate. jni_GetQuerySymbolCount takes the same handle and filter and returns an int.
	 */
	public static native void jni_QuerySymbol(long handle, String filter, long[] retNodes);

	public static native boolean jni_CompressAndSave(long handle, String szPath);

	public static native boolean jni_SaveSymbol(long handle, long nativeSymbolNode, long parentNode, long[] geoHandles);

	/**
	 * Here the symbol to move is given by an int index, while jni_MoveSymbol1 takes a node handle
	 * instead. Both also take a parent handle and a sibling handle, dstBro.
	 */
	public static native boolean jni_MoveSymbol(long handle, int dstIndex, long parent, long dstBro);

	public static native boolean jni_MoveSymbol1(long handle, long srcSymbolNode, long parent, long dstBro);

	public static native boolean jni_MoveGroup(long handle, int srcIndex, long parent, long dstBro);

	public static native long jni_AddGroup(long handle, String szGroup, long parent);

	public static native long jni_CreateSymbol(long handle, long parentNode, int objectType, int code,
			String szSymbolName);

	public static native int jni_GetSymbolCellsCount(long handle, int symbolID, boolean bGetSub);

	/**
	 * Like jni_QuerySymbol, this returns void and fills a caller-supplied long[].
	 * jni_GetSymbolCellsCount takes the same symbolID and bGetSub and returns an int.
	 */
	public static native void jni_GetSymbolCells(long handle, int symbolID, long[] symbolCellsPtr, boolean bGetSub);

	public static native boolean jni_DeleteSymbolInfo(long handle, long nodeIDs, long parentNode);

	public static native boolean jni_GenerationSurroundLine(long handle, long[] geoHandles, long[] resHandles);

	/**
	 * Writes into the caller-supplied rotation array rather than returning it.
	 */
	public static native void jni_GetDefaultRotate3D(long handle, int SymbolID, double[] rotation);

	public static native boolean jni_MergeTo(long handle, String dstLibPath, boolean allIDSame);
}
