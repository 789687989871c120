package com.torrerio.plot;

import com.torrerio.License;
import com.torrerio.data.GeoGraphicObject;
import com.torrerio.data.Geometry;
import com.torrerio.data.GeometryType;
import com.torrerio.data.GraphicObjectType;
import com.torrerio.data.InternalHandle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Recordset;

import java.io.File;
import java.util.ArrayList;

public class SymbolLibManager extends InternalHandleDisposable {
    private static License license;
	private static License mLicense;

    static {
        InternalPlotEnvironment.LoadWrapJ();
        license = InternalToolkitPlot.verifyLicense(InternalToolkitPlot.managerProducts(InternalToolkitPlot.getPlot3DProducts()));
		mLicense = InternalToolkitPlot.verifyMLicense(InternalToolkitPlot.getJSProducts());
		
    }

    @Override
    public void dispose() {

    }

    public static boolean isCanCreateFlagCompound(int libID, int code) {
        return SymbolLibManagerNative.jni_IsCanCreateFlagCompound(libID, code);
    }
	
	public static boolean IsJBSymbolLib(String symbolPath){
    if(!symbolPath.endsWith(".plot")){
            return  false;
        }
        else  {
        File isfile = new File(symbolPath);
        if (!isfile.exists() || isfile.length() == 0) {
            return  false;
        }
        }
        return SymbolLibManagerNative.jni_IsJBSymbolLib(symbolPath);
	}
    /**
     * ﻿抽象接口：添加符号库<p>
     * 当用户编辑过符号后，可以调用该接口把符号库加载进内存中，用户才可以使用该库，<p>
     * 符号库的路径需要用户写清楚<p>
     *
     * @param symbolPath 符号库路径
     * @return int 当前库的ID
     */
    public static int AddSymbolLib(String symbolPath) {

        if(!symbolPath.endsWith(".plot")){
            return  -1;
        }
        else  {
        File isfile = new File(symbolPath);
        if (!isfile.exists() || isfile.length() == 0) {
            return  -1;
        }
        }
        checkLicense();

        if (!new File(symbolPath).exists()) {
            return -1 ;
        }
		if(IsJBSymbolLib(symbolPath)){
			if(checkMLicense()){
				return SymbolLibManagerNative.jni_AddSymbolLib(symbolPath);
			}
			else{
				return -1;
			}
		}else{
			return SymbolLibManagerNative.jni_AddSymbolLib(symbolPath);
		}
    }

    /**
     * ﻿抽象接口：关闭符号库
     *
     * @param libID ﻿符号库ID可以使用getAllLibraryId()进行获取
     */
    public static void CloseSymbolLib(int libID) {
        SymbolLibManagerNative.jni_CloseSymbolLib(libID);
    }

    /**
     * ﻿抽象接口：添加模型库
     *
     * @param modelPath 模型库路径
     */
    public static void AddModelLib(String modelPath) {
        checkLicense();
        SymbolLibManagerNative.jni_AddModelLib(modelPath);
    }


    /**
     * ﻿抽象接口：获得符号库的个数
     *
     * @return ﻿符号库的个数
     */
    public static int getLibCount() {
        return SymbolLibManagerNative.jni_GetCount();
    }

    /**
     * ﻿抽象接口：获取符号库对象
     *
     * @param libID ﻿符号库的ID
     * @return
     */
    public static SymbolLibrary getSymbolLibrary(int libID) {
        long handle = SymbolLibManagerNative.jni_GetLibrary(libID);
        if (handle == 0) {
            return null;
        }
        return new SymbolLibrary(handle);
    }

    /**
     * ﻿接口：符号库是否存在
     *
     * @param libID ﻿符号库的ID
     * @return
     */
    public static Boolean isSymbolLibraryExist(int libID) {

        if (SymbolLibManagerNative.jni_GetLibrary(libID) == 0) {
            return false;
        }
        return true;
    }


    /**
     * ﻿抽象接口：获取所有符号库的ID
     *
     * @return ﻿符号库的ID的集合
     */
    public static int[] getAllLibraryId() {
        int[] ids = new int[getLibCount()];
        SymbolLibManagerNative.jni_GetLibraryId(ids);
        return ids;
    }

    private static void checkLicense() {
        int result = -1;
        synchronized (license) {
            result = license.verify();
        }
        if (result != 0) {
            String msg = License.getErrorMessage(result);
            throw new IllegalStateException(msg);
        }
    }
	
	private static boolean checkMLicense() {
		if(mLicense==null){
			return false;
		}
        int result = -1;
        synchronized (mLicense) {
            result = mLicense.verify();
        }
        if (result != 0) {
            return false;
        }
		return true;
    }
	

    /**
     * 通过符号库Id，得到符号Id或者父Id，获取该符号的图形对象类型<br>
     *
     * @param libId 符号库Id
     * @param code  符号Id或者父Id
     */
    public static GraphicObjectType getSymbolType(int libId, int code) {
        int type = SymbolLibManagerNative.jni_GetSymbolType(libId, code);
        return new GraphicObjectType(type, type);
    }


    /**
     * 通过符号库Id，得到符号Id，获取该符号的控制点编辑的最大个数
     *
     * @param libId 符号库Id
     * @param code  符号Id
     */
    public static int getSymbolMaxEidtPts(int libId, int code) {
        return SymbolLibManagerNative.jni_GetSymbolMaxEidtPts(libId, code);

    }


    /**
     * 通过符号库Id，得到符号Id，获取该符号的控制点编辑的最小个数
     *
     * @param libId 符号库Id
     * @param code  符号Id
     */
    public static int getSymbolMinEidtPts(int libId, int code) {
        return SymbolLibManagerNative.jni_GetSymbolMinEidtPts(libId, code);

    }


    /**
     * 获取符号的名称，根据库Id，Code
     *
     * @param libId 符号库Id
     * @param code  符号Id或者父Id
     */
    public static String getSymbolName(int libId, int code) {
        return SymbolLibManagerNative.jni_GetSymbolName(libId, code);

    }


    /**
     * 通过字符串条件，查询打开库中的符号Id,返回值为符号信息（父节点也是符号的一种），
     * 返回值的符号Id用于（SymbolLibManager.getSymbolMaxEidtPts，<br>
     * getSymbolMinEidtPts,getSymbolType,SymbolLibManager.getSymbolName接口的参数）。<br>
     *
     * @param strkey 查询的关键字。
     */
    public static ArrayList<SymbolInfo> querySymbol(String strkey) {
        ArrayList<SymbolInfo> arrSymbolInfo = new ArrayList<SymbolInfo>();
        int[] libId = getAllLibraryId();
        for (int i = 0; i < libId.length; i++) {
            SymbolLibrary lib = getSymbolLibrary(libId[i]);
            if (null != lib) {
                SymbolInfo[] symbols = lib.querySymbol(strkey);
                for (int j = 0; j < symbols.length; j++) {
                    arrSymbolInfo.add(symbols[j]);
                }
            }
        }
        return arrSymbolInfo;
    }

    /**
     * 创建新的符号库。<br><p>
     *
     * @param libId   符号库Id
     * @param libName 符号库的名称<br><p>
     */
    public static void createSymbolLib(int libId, String libName) {
        SymbolLibManagerNative.jni_CreateSymbolLib(libId, libName);
    }


    /**
     * 把几何对象集中。<br>
     *
     * @param rec 记录集<br><p>
     */
    public static void symbolCentral(Recordset rec) {

        ArrayList<GeoGraphicObject> arrGeoGraphicObject = getGeoGraphicObjects(rec);
        int nLength = arrGeoGraphicObject.size();
        if (nLength == 0) {
            return;
        }
        long[] arrSelHandle = new long[nLength];
        for (int i = 0; i < nLength; i++) {

            arrSelHandle[i] = InternalHandle.getHandle(arrGeoGraphicObject.get(i));
        }
        long[] arrResHandle = new long[nLength];
        SymbolLibManagerNative.jni_SymbolCentral(arrSelHandle, arrResHandle);
        arrGeoGraphicObject.clear();
        for (int i = 0; i < nLength; i++) {
            arrGeoGraphicObject.add(InternalGeoGraphicObject.createInstance(arrResHandle[i]));
        }
        updateGeometries(rec, arrGeoGraphicObject);

    }


    /**
     * 按照指定大小和几何对象的大小的比例来设置一个符号的大小。<br>
     *
     * @param rec 记录集<br><p>
     * @param dSize 指定符号的大小，即符号外接矩形的大小，单位是mm。<br><p>
     */
    public static void resetSymbolSize(Recordset rec, double dSize) {
        ArrayList<GeoGraphicObject> arrGeoGraphicObject = getGeoGraphicObjects(rec);

        int nLength = arrGeoGraphicObject.size();
        if (nLength == 0) {
            return;
        }

        long[] arrSelHandle = new long[nLength];
        for (int i = 0; i < nLength; i++) {
            arrSelHandle[i] = InternalHandle.getHandle(arrGeoGraphicObject.get(i));
        }

        long[] arrResHandle = new long[nLength];
        SymbolLibManagerNative.jni_ResetSymbolSize(arrSelHandle, dSize, arrResHandle);
        arrGeoGraphicObject.clear();
        for (int i = 0; i < nLength; i++) {
            arrGeoGraphicObject.add(InternalGeoGraphicObject.createInstance(arrResHandle[i]));
        }
        updateGeometries(rec, arrGeoGraphicObject);

    }


    /**
     * 集中符号并设置大小。<br>
     *
     * @param rec 记录集<br><p>
     * @param dsize 指定符号的大小，即符号外接矩形的大小，单位是mm。<br><p>
     */
    public static void centralAndResetSymbolSize(Recordset rec, double dsize) {
        ArrayList<GeoGraphicObject> arrGeoGraphicObject = getGeoGraphicObjects(rec);
        int nLength = arrGeoGraphicObject.size();
        if (nLength == 0) {
            return;
        }

        long[] arrSelHandle = new long[nLength];
        for (int i = 0; i < nLength; i++) {
            arrSelHandle[i] = InternalHandle.getHandle(arrGeoGraphicObject.get(i));
        }
        long[] arrResHandle = new long[nLength];
        SymbolLibManagerNative.jni_CentralAndResetSymbolSize(arrSelHandle, dsize, arrResHandle);
        arrGeoGraphicObject.clear();
        for (int i = 0; i < nLength; i++) {
            arrGeoGraphicObject.add(InternalGeoGraphicObject.createInstance(arrResHandle[i]));
        }
        updateGeometries(rec, arrGeoGraphicObject);
    }


    private static ArrayList<GeoGraphicObject> getGeoGraphicObjects(Recordset recordset) {
        ArrayList<GeoGraphicObject> geoGraphicObjects = new ArrayList<GeoGraphicObject>();
        if (null == recordset) {
            return geoGraphicObjects;
        }
        if (0 == recordset.getRecordCount()) {
            return geoGraphicObjects;
        }

        boolean recordsetMark = recordset.moveFirst();
        while (recordsetMark) {
            Geometry geometry = recordset.getGeometry();
            if (null == geometry || geometry.getType() != GeometryType.GRAPHICOBJECT) {
                recordsetMark = recordset.moveNext();
                continue;
            }
            GeoGraphicObject geoGraphicObject = (GeoGraphicObject) geometry;
            if (null == geoGraphicObject) {
                recordsetMark = recordset.moveNext();
                continue;
            }
            geoGraphicObjects.add(geoGraphicObject);
            recordsetMark = recordset.moveNext();
        }
        return geoGraphicObjects;
    }

    private static void updateGeometries(Recordset recordset, ArrayList<GeoGraphicObject> geoGraphicObjects) {
        if (null == recordset || null == geoGraphicObjects) {
            return;
        }

        int nLength = geoGraphicObjects.size();
        if (0 == nLength) {
            return;
        }
        boolean recordsetMark = recordset.moveFirst();
        while (recordsetMark) {
            Geometry geometry = recordset.getGeometry();
            if (null != geometry) {
                for (int i = 0; i < nLength; i++) {
                    if (geometry.getID() == geoGraphicObjects.get(i).getID()) {
                        recordset.edit();
                        recordset.setGeometry(geoGraphicObjects.get(i));
                        recordset.update();
                        break;
                    }
                }
            }
            recordsetMark = recordset.moveNext();
        }
    }

}
