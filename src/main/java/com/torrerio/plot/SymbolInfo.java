/*
 * Wraps a native symbol-description record, reached through a long handle, as a Java object with
 * paired getters and setters for its type, library id, codes, name, dot settings, middle mark,
 * anchor points, line colour and read-only child and sub-algorithm lists. Every accessor first
 * rejects a zero handle and then forwards the handle to the matching static method in
 * SymbolInfoNative. Enums cross the boundary as ints, colours as one packed RGB int, and points
 * and rectangles as double arrays. Indexed children come back as new wrappers around native
 * handles.
 */
package com.torrerio.plot;

import com.torrerio.data.GraphicObjectType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;

import java.awt.Color;

/**
 * Extends the library's handle holder, so the native address and whether dispose() may free it are
 * kept in the base class.
 */
public class SymbolInfo extends com.torrerio.data.InternalHandleDisposable{
    /**
     * Creates a fresh native record and passes true as setHandle's second argument, unlike the
     * package constructor, which passes false.
     */
    private SymbolInfo(){
        setHandle(SymbolInfoNative.jni_New(), true);
    }
    /**
     * Wraps a handle that already exists, such as one returned by getChildSymbol, without
     * allocating a new native record.
     */
    SymbolInfo(long handle){
        setHandle(handle, false);
    }

    @Override
    public void dispose() {
        // Wrappers whose getIsDisposable() is false, such as those made with the package
        // constructor's false flag, cannot be freed and raise UnsupportedOperationException here.
        if(!this.getIsDisposable()){
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }

        // The native record is deleted while the handle is still readable, and only then is the
        // handle cleared, so later accessor calls hit the zero-handle guard.
        SymbolInfoNative.jni_Delete(this.getHandle());
        this.clearHandle();
    }

    public SymbolInfoNodeType getInfoNodeType(){
        // Each accessor treats a zero handle as a disposed object and throws IllegalStateException
        // before any native call, so no native method receives a zero handle from these accessors.
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getInfoNodeType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        int ugcValue = SymbolInfoNative.jni_GetNodeType(this.getHandle());
        // The native int is read as a native enum value and turned back into a constant, so an int
        // with no matching constant depends on InternalEnum's behaviour.
        return (SymbolInfoNodeType) InternalEnum.parseUGCValue(SymbolInfoNodeType.class, ugcValue);
    }

    public void setInfoNodeType(SymbolInfoNodeType type){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setInfoNodeType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Sends value() while the getter parses a native value; for SymbolInfoNodeType the two
        // agree, for example SYMBOL_NODE gives 1 in both directions. A null type throws
        // NullPointerException.
        SymbolInfoNative.jni_SetNodeType(this.getHandle(), type.value());
    }
    public GraphicObjectType getGraphicObjectType(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getGraphicObjectType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        int ugcValue = SymbolInfoNative.jni_GetObjectType(this.getHandle());
        return (GraphicObjectType) InternalEnum.parseUGCValue(GraphicObjectType.class, ugcValue);
    }

    public void setGraphicObjectType(GraphicObjectType graphicObjectType){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setGraphicObjectType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A null argument throws NullPointerException here; unlike the point and bounds setters,
        // there is no early return on null.
        SymbolInfoNative.jni_SetObjectType(this.getHandle(), graphicObjectType.value());
    }
    public int getSymbolLibId(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getSymbolLibId()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetSymbolLibId(this.getHandle());
    }

    public void setSymbolLibId(int libId){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setSymbolLibId()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetSymbolLibId(this.getHandle(), libId);
    }

    public int getSymbolCode(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getSymbolCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetSymbolCode(this.getHandle());
    }

    public void setSymbolCode(int symbolCode){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setSymbolCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetSymbolCode(this.getHandle(), symbolCode);
    }
    public int getChildSymbolCount(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getChildSymbolCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetChildCount(this.getHandle());
    }
    /**
     * The index is not range-checked in Java; getChildSymbolCount() gives the number of children,
     * and any out-of-range behaviour comes from the native side.
     */
    public SymbolInfo getChildSymbol(int index){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getChildSymbol()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        long childHandle = SymbolInfoNative.jni_GetChildSymbol(this.getHandle(), index);
        // Each call builds a new wrapper with the false flag, so two calls for the same index give
        // distinct objects, and dispose() on either raises UnsupportedOperationException.
        return new SymbolInfo(childHandle);
    }
    public String getSymbolName(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getSymbolName()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetSymbolName(this.getHandle());
    }

    public void setSymbolName(String symbolName){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setSymbolName()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        // The name is passed through unchanged, so a null name reaches the native method rather
        // than being filtered here.
        SymbolInfoNative.jni_SetSymbolName(this.getHandle(), symbolName);
    }

    public int getInnerCode(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getInnerCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetInnerCode(this.getHandle());
    }

    public void setInnerCode(int innerCode){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setInnerCode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetInnerCode(this.getHandle(), innerCode);
    }

    public int getDotMode(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getDotMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetDotMode(this.getHandle());

    }

    public void setDotMode(int dotMode){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setDotMode()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetDotMode(this.getHandle(), dotMode);
    }

    public int getRelationModelID(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getRelationModelID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetRelationModelID(this.getHandle());

    }

    public void setRelationModelID(int modelID){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setRelationModelID()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetRelationModelID(this.getHandle(), modelID);
    }

    public int getDotRankPos(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getDotRankPos()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetDotRankPos(this.getHandle());
    }
    public void setDotRankPos(int rankPos){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setDotRankPos()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetDotRankPos(this.getHandle(), rankPos);


    }
    public int getDotRanksCount(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getDotRanksCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetDotRanksCount(this.getHandle());
    }

    public int[] getDotRanks(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getDotRanks()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The count is fetched first so that the buffer handed to jni_GetDotRanks has exactly the
        // length it fills; this call repeats the handle check.
        int count = this.getDotRanksCount();
        if(0 == count){
            // An empty rank list is returned as null rather than as an empty array, so callers
            // must check for null.
            return null;
        }
        int[] values = new int[count];
        SymbolInfoNative.jni_GetDotRanks(this.getHandle(), values);

        return values;
    }

    public void setDotRanks(int[] values){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setDotRanks()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A null array is ignored silently and leaves the stored ranks unchanged; an empty array
        // is still forwarded.
        if(null == values){
            return;
        }

        SymbolInfoNative.jni_SetDotRanks(this.getHandle(), values);
    }

    public boolean getMiddleMarkExist(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getMiddleMarkExist()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetMiddleMarkExist(this.getHandle());
    }

    public void setMiddleMarkExist(boolean markExist){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setMiddleMarkExist()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        SymbolInfoNative.jni_SetMiddleMarkExist(this.getHandle(), markExist);
    }

    public Rectangle2D getMiddleMarkBounds(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getMiddleMarkBounds()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The native call fills four doubles, which are passed to the Rectangle2D constructor in
        // array order.
        double[] values = new double[4];
        SymbolInfoNative.jni_GetMiddleMarkBounds(this.getHandle(), values);

        return new Rectangle2D(values[0], values[1], values[2], values[3]);
    }

    public void setMiddleMarkBounds(Rectangle2D markBounds){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setMiddleMarkBounds()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A null rectangle is ignored, leaving the current bounds in place.
        if(null == markBounds){
            return;
        }

        // Packs the rectangle as left, bottom, right, top for the native call.
        double[] values = new double[4];
        values[0] = markBounds.getLeft();
        values[1] = markBounds.getBottom();
        values[2] = markBounds.getRight();
        values[3] = markBounds.getTop();
        SymbolInfoNative.jni_SetMiddleMarkBounds(this.getHandle(), values);
    }

    public Point2D getAnchorPoint2D(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getAnchorPoint2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // The native call writes x into index 0 and y into index 1 of this two-element buffer.
        double[] values = new double[2];
        SymbolInfoNative.jni_GetAnchorPoint2D(this.getHandle(), values);
        return new Point2D(values[0], values[1]);
    }

    public void setAnchorPoint2D(Point2D anchorPoint){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setAnchorPoint2D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // A null point is ignored, leaving the stored anchor as it was.
        if(null == anchorPoint){
            return;
        }
        SymbolInfoNative.jni_SetAnchorPoint2D(this.getHandle(), anchorPoint.getX(), anchorPoint.getY());
    }

    public Point2D getAnchorPoint3D(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getAnchorPoint3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // Only two values are read back, so the result carries x and y alone, matching the
        // two-coordinate setter.
        double[] values = new double[2];
        SymbolInfoNative.jni_GetAnchorPoint3D(this.getHandle(), values);
        return new Point2D(values[0], values[1]);
    }

    public void setAnchorPoint3D(Point2D anchorPoint){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setAnchorPoint3D()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if(null == anchorPoint){
            return;
        }
        SymbolInfoNative.jni_SetAnchorPoint3D(this.getHandle(), anchorPoint.getX(), anchorPoint.getY());
    }

    public Color getLineColor(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getLineColor()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        int rgb = SymbolInfoNative.jni_GetLineColor(this.getHandle());
        // Color(int) builds an opaque colour from the low 24 bits, so alpha is dropped on read; a
        // colour set with alpha 128 comes back with alpha 255.
        return new Color(rgb);
    }
    public void setLineColor(Color color){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("setLineColor()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        // getRGB() packs alpha into the top 8 bits of the int sent; a null colour throws
        // NullPointerException before the native call.
        SymbolInfoNative.jni_SetLineColor(this.getHandle(), color.getRGB());
    }
    public int getSubAlgosCount(){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getSubAlgosCount()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetSubAlgosCount(this.getHandle());
    }
    /**
     * The index is passed straight through without a Java range check; getSubAlgosCount() gives
     * the number of entries.
     */
    public int getSubAlgo(int index){
        if(this.getHandle() == 0){
            String message = InternalResource.loadString("getSubAlgo()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        return SymbolInfoNative.jni_GetSubAlgo(this.getHandle(), index);
    }
}
