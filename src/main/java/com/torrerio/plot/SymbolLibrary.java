/*
 * Wraps a native symbol-library handle and passes each query or edit to SymbolLibraryNative,
 * throwing IllegalStateException when the handle is zero. Symbols and groups go in and out as
 * SymbolInfo wrappers around native handles. Graphic geometry moves through a Recordset: some
 * methods gather its GRAPHICOBJECT geometries into a handle array for native code, and others
 * write objects returned by native code back as new records with addNew and update. Most arrays
 * that native code fills are first sized by a matching count call, as querySymbol and
 * getSymbolCells do.
 */
package com.torrerio.plot;

import com.torrerio.data.GeoGraphicObject;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.GraphicObjectType;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point3D;
import com.torrerio.data.Recordset;

import java.util.ArrayList;

public class SymbolLibrary extends InternalHandleDisposable {
    /**
     * Wraps a handle that already exists, such as the one SymbolLibManager.getSymbolLibrary gets
     * after it filters out zero; a zero handle is not rejected here but by the check at the start
     * of each method.
     */
    public SymbolLibrary(long handle) {
        setHandle(handle, false);
    }

    public SymbolInfo getRootNode() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getRootNode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        long symbolInfoHandle = SymbolLibraryNative.jni_GetRootNode(getHandle());
        // A zero root-node handle from native code gets the same disposed-object message as a zero
        // library handle, so the message alone does not show which of the two failed.
        if (symbolInfoHandle == 0) {
            String msg = InternalResource.loadString
                    ("getRootNode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return new SymbolInfo(symbolInfoHandle);
    }

    /**
     * 返回当前符号库的ID;
     * 每个库都有一个唯一的ID，通过该ID可以从SymbolLibManager得到某一个符号库的指针。
     */
    public int getLibId() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getLibId()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // The returned ID is the key that SymbolLibManager.getSymbolLibrary and CloseSymbolLib
        // take.
        return SymbolLibraryNative.jni_GetLibId(getHandle());
    }

    public int getSymbolCount() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getSymbolCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetSymbolCount(getHandle());
    }

    public String getSymbolLibName() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getSymbolLibName()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetSymbolLibName(getHandle());
    }

    public String getClassFication() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getClassFication()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetClassFication(getHandle());
    }

    public String getCreateTime() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getCreateTime()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetCreateTime(getHandle());
    }

    public String getCreator() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getCreator()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetCreator(getHandle());
    }

    public String getModifyTime() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getModifyTime()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetModifyTime(getHandle());
    }

    public String getVersion() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getVersion()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetVersion(getHandle());
    }

    @Override
    public void dispose() {

        // Releases nothing itself: it throws UnsupportedOperationException when getIsDisposable is
        // false, and otherwise returns without touching the handle.
        if (!getIsDisposable()) {
            String msg = InternalResource.loadString
                    ("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(msg);
        }
    }

    public int getSymbolDotCount() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getSymbolDotCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetSymbolDotCount(getHandle());
    }

    public int getSymbolAlgoCount() {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getSymbolAlgoCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_GetSymbolAlgoCount(getHandle());
    }

    public SymbolInfo[] querySymbol(String strkey) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("querySymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Two native calls with the same key: the first returns the number of matches and sizes
        // the handle array, and the second fills it. For example, a count of 3 gives three
        // SymbolInfo wrappers in the order native code wrote them.
        int count = SymbolLibraryNative.jni_GetQuerySymbolCount(getHandle(), strkey);
        long[] symbolInfoHandles = new long[count];
        SymbolLibraryNative.jni_QuerySymbol(getHandle(), strkey, symbolInfoHandles);
        SymbolInfo[] symbolInfoArray = new SymbolInfo[count];
        for (int i = 0; i < count; i++) {
            symbolInfoArray[i] = new SymbolInfo(symbolInfoHandles[i]);
        }
        return symbolInfoArray;
    }

    public boolean save(String strName) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("save()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Saves the library through the native compress-and-save call under strName and returns
        // that call's success flag.
        return SymbolLibraryNative.jni_CompressAndSave(getHandle(), strName);
    }				 //保存

    public boolean saveSymbol(SymbolInfo symbolInfo, SymbolInfo parentInfo, Recordset rec) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("saveSymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Any null argument returns false before the recordset cursor is moved or native code is
        // called.
        if (null == symbolInfo || null == parentInfo || null == rec) {
            return false;
        }

        //获得记录集的对象
        ArrayList<GeoGraphicObject> configArray = new ArrayList<GeoGraphicObject>();
        boolean recordsetMark = rec.moveFirst();
        // Walks every record from moveFirst and keeps only non-null GRAPHICOBJECT geometries; the
        // cursor ends past the last record.
        while (recordsetMark) {
            Geometry geo = rec.getGeometry();
            if (null == geo || geo.getType() != GeometryType.GRAPHICOBJECT) {
                recordsetMark = rec.moveNext();
                continue;
            }

            configArray.add((GeoGraphicObject) geo);
            recordsetMark = rec.moveNext();
        }

        // Unlike generationSurroundLine, an empty selection is not rejected here: a zero-length
        // handle array is still passed to jni_SaveSymbol, and its result is returned.
        int count = configArray.size();
        long[] geoHandles = new long[count];
        for (int i = 0; i < count; i++) {
            geoHandles[i] = InternalHandle.getHandle(configArray.get(i));
        }
        return SymbolLibraryNative.jni_SaveSymbol(getHandle(), InternalHandle.getHandle(symbolInfo), InternalHandle.getHandle(parentInfo), geoHandles);
    }    //保存符号

    public boolean moveSymbol(int nIndex, SymbolInfo posInfo, SymbolInfo groupInfo) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("moveSymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Index-based overload that passes nIndex with the posInfo and groupInfo handles to
        // jni_MoveSymbol; the overload below identifies the move by the old and new parent handles
        // through jni_MoveSymbol1.
        return SymbolLibraryNative.jni_MoveSymbol(getHandle(), nIndex, InternalHandle.getHandle(posInfo), InternalHandle.getHandle(groupInfo));
    }

    public boolean moveSymbol(SymbolInfo symbolInfo, SymbolInfo oldParent, SymbolInfo newParent) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("moveSymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_MoveSymbol1(getHandle(), InternalHandle.getHandle(symbolInfo), InternalHandle.getHandle(oldParent), InternalHandle.getHandle(newParent));
    }

    public boolean moveGroup(int nIndex, SymbolInfo posInfo, SymbolInfo groupInfo) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("moveGroup()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_MoveGroup(getHandle(), nIndex, InternalHandle.getHandle(posInfo), InternalHandle.getHandle(groupInfo));
    }

    public SymbolInfo addGroup(String strGroupName, SymbolInfo parent) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("addGroup()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // A zero handle from native code yields null rather than an exception, unlike getRootNode.
        long symbolInfoHandle = SymbolLibraryNative.jni_AddGroup(getHandle(), strGroupName, InternalHandle.getHandle(parent));
        if (0 == symbolInfoHandle) {
            return null;
        }
        return new SymbolInfo(symbolInfoHandle);
    }

    public SymbolInfo createSymbol(SymbolInfo parent, GraphicObjectType objectType, int code, String strSymbolName) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("createSymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // objectType must be non-null because its value() is read here; only the numeric value
        // goes to native code, and a zero result handle returns null.
        long symbolInfoHandle = SymbolLibraryNative.jni_CreateSymbol(getHandle(), InternalHandle.getHandle(parent), objectType.value(), code, strSymbolName);
        if (0 == symbolInfoHandle) {
            return null;
        }
        return new SymbolInfo(symbolInfoHandle);
    }

    public ArrayList<GeoGraphicObject> getSymbolCells(int code, boolean bShowSurroundLine) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getSymbolCells()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        ArrayList<GeoGraphicObject> configArray = new ArrayList<GeoGraphicObject>();
        // The same code and surround-line flag must be passed to both the count call and the fill
        // call so that the array size matches. A count of zero returns an empty list, so this
        // method returns a list or throws and never returns null.
        int count = SymbolLibraryNative.jni_GetSymbolCellsCount(getHandle(), code, bShowSurroundLine);
        if (0 == count) {
            return configArray;
        }

        long[] geoHandles = new long[count];
        SymbolLibraryNative.jni_GetSymbolCells(getHandle(), code, geoHandles, bShowSurroundLine);
        // Each native handle is wrapped with InternalGeoGraphicObject.createInstance in the order
        // native code filled the array.
        for (int i = 0; i < geoHandles.length; i++) {
            configArray.add(InternalGeoGraphicObject.createInstance(geoHandles[i]));
        }
        return configArray;

    }

    public boolean deleteSymbolInfo(SymbolInfo symbolInfo, SymbolInfo parent) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("deleteSymbolInfo()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        return SymbolLibraryNative.jni_DeleteSymbolInfo(getHandle(), InternalHandle.getHandle(symbolInfo), InternalHandle.getHandle(parent));
    }

    public boolean generationSurroundLine(Recordset rec) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("generationSurroundLine()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // A null recordset returns false, and so does one with no graphic objects (checked below),
        // so native code is called only with at least one input handle.
        if (null == rec) {
            return false;
        }
        ArrayList<GeoGraphicObject> configArray = new ArrayList<GeoGraphicObject>();
        boolean recordsetMark = rec.moveFirst();
        while (recordsetMark) {
            Geometry geo = rec.getGeometry();
            if (null == geo || geo.getType() != GeometryType.GRAPHICOBJECT) {
                recordsetMark = rec.moveNext();
                continue;
            }

            configArray.add((GeoGraphicObject) geo);
            recordsetMark = rec.moveNext();
        }

        int count = configArray.size();
		if(count==0){
			return false;
		}
        long[] geoHandles = new long[count];
        for (int i = 0; i < count; i++) {
            geoHandles[i] = InternalHandle.getHandle(configArray.get(i));
        }
        // The output array has the same length as the input. For example, two selected graphic
        // objects give a two-element result array, and on success two new records are appended.
        long[] resHandles = new long[count];
        boolean bRet = SymbolLibraryNative.jni_GenerationSurroundLine(getHandle(), geoHandles, resHandles);
        if (bRet) {
            for (int i = 0; i < resHandles.length; i++) {
                // Each result is added as a new record and committed right away with update, once
                // per object.
                rec.addNew(InternalGeoGraphicObject.createInstance(resHandles[i]));
                rec.update();
            }
        }
        return bRet;
    }

    public Point3D getDefaultRotate3D(int code) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("getDefaultRotate3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Native code fills exactly three doubles, which become the x, y and z of the returned
        // Point3D in that order.
        double[] dRotation = new double[3];
        SymbolLibraryNative.jni_GetDefaultRotate3D(getHandle(), code, dRotation);

        return new Point3D(dRotation[0], dRotation[1], dRotation[2]);
    }

    public boolean mergeTo(String strName, boolean bCover) {
        if (getHandle() == 0) {
            String msg = InternalResource.loadString
                    ("mergeTo()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(msg);
        }
        // Passes the target name and the bCover flag to native code unchanged and returns its
        // success flag.
        return SymbolLibraryNative.jni_MergeTo(getHandle(), strName, bCover);

    }

    public void showSymbol(Recordset rec, int code, boolean bShow) {
        // This method does not check the handle itself; getSymbolCells below does, and throws
        // IllegalStateException when the handle is zero.
        if (null == rec) {
            return;
        }
        // bShow is passed as getSymbolCells' bShowSurroundLine flag; it is not used to decide
        // whether cells are written.
        ArrayList<GeoGraphicObject> configArray = getSymbolCells(code, bShow);
        if (null == configArray) {
            return;
        }

        // edit is called once before the loop, and then each cell is appended with addNew followed
        // by update.
        rec.edit();
        for (int i = 0; i < configArray.size(); i++) {
            rec.addNew(configArray.get(i));
            rec.update();
        }
    }

}
