/*
 * Declares the native entry points used by the symbol-library manager; every member is a static
 * native method, and the private constructor keeps the class from being instantiated.
 */
package com.torrerio.plot;

public class SymbolLibManagerNative {
    private SymbolLibManagerNative() {
    }


    public static native boolean jni_IsCanCreateFlagCompound(int libID,int code);
	public static native boolean jni_IsJBSymbolLib(String symbolPath);
    public static native int jni_AddSymbolLib(String symbolPath);

    public static native void jni_CloseSymbolLib(int libID);


    public static native void jni_AddModelLib(String modelPath);

    public static native int jni_GetCount();


    public static native long jni_GetLibrary(int libID);


    /**
     * The caller must pass an array already sized from jni_GetCount; the native side fills it with
     * the open library IDs.
     */
    public static native void jni_GetLibraryId(int[] libId);

    public static native int jni_GetSymbolType(int libID, int code);

    public static native int jni_GetSymbolMaxEidtPts(int libID, int code);

    public static native int jni_GetSymbolMinEidtPts(int libID, int code);

    public static native String jni_GetSymbolName(int libID, int code);

    public static native void jni_CreateSymbolLib(int libId, String LibName);

    /**
     * key holds the handles of the input graphic objects, and value is an output array of the same
     * length that the native side fills with the handles of the result objects.
     */
    public static native void jni_SymbolCentral(long[] key, long[] value);


    public static native void jni_ResetSymbolSize(long[] key, double size, long[] value);

    public static native void jni_CentralAndResetSymbolSize(long[] key, double dsize, long[] value);


}
