/*
 * Tests the symbol geometry helpers against one three-object recordset whose union box is
 * (10,20)-(30,28), 20 wide and 8 high. The helpers cover moving it to the origin, scaling it,
 * storing it as a symbol's cells and showing it again, and appending surround lines. object() and
 * recordset() build the fixture, and bounds() walks the cursor to fold every object's box into
 * one. Each test builds its own library id, because the manager keeps libraries in static state
 * that all tests share.
 */
package com.torrerio.plot;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GeoGraphicObject;
import com.torrerio.data.GraphicObjectType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Recordset;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class SymbolGeometryTest {
    /**
     * Reads the values as x,y pairs, so it needs an even count; an odd count would read xy[i + 1]
     * past the end.
     */
    static GeoGraphicObject object(double... xy) {
        GeoGraphicObject object = new GeoGraphicObject();
        for (int i = 0; i < xy.length; i += 2) {
            object.addControlPoint(new Point2D(xy[i], xy[i + 1]));
        }
        return object;
    }

    /** Three objects whose common bounds are (10,20)-(30,28). */
    static Recordset recordset() {
        Recordset rec = new Recordset();
        rec.addNew(object(10, 20, 14, 24));
        // Each addNew is committed by update(), which gives the records IDs 1, 2 and 3 in order,
        // as the test below expects.
        rec.update();
        rec.addNew(object(30, 28));
        rec.update();
        rec.addNew(object(20, 22, 22, 25));
        rec.update();
        return rec;
    }

    /** Common bounds of the recordset's objects, and their IDs. */
    static double[] bounds(Recordset rec, ArrayList<Integer> ids) {
        // The sentinels let the first object's box replace them, and -Double.MAX_VALUE is used
        // because Double.MIN_VALUE is positive; an empty recordset returns these values unchanged.
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        // moveFirst() is false on an empty recordset, so the loop is skipped, and moveNext() turns
        // false after the last record.
        for (boolean more = rec.moveFirst(); more; more = rec.moveNext()) {
            Rectangle2D r = ((GeoGraphicObject) rec.getGeometry()).getBounds();
            // The order left, bottom, right, top matches the expected arrays in the tests.
            b = new double[] {Math.min(b[0], r.getLeft()), Math.min(b[1], r.getBottom()),
                Math.max(b[2], r.getRight()), Math.max(b[3], r.getTop())};
            ids.add(rec.getGeometry().getID());
        }
        return b;
    }

    @Test
    void centreAndResize() {
        Recordset rec = recordset();
        SymbolLibManager.symbolCentral(rec);
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The centre (20,24) moves to the origin: 10-20=-10, 20-24=-4, 30-20=10, 28-24=4. IDs stay
        // 1,2,3, so the objects are replaced in place and no records are added.
        assertArrayEquals(new double[] {-10, -4, 10, 4}, bounds(rec, ids), 1e-9);
        assertEquals(java.util.List.of(1, 2, 3), ids);

        // Width 20 goes to 10 and height 8 goes to 4, with the 20:8 ratio kept, which gives
        // (-5,-2,5,2).
        SymbolLibManager.resetSymbolSize(rec, 10);
        assertArrayEquals(new double[] {-5, -2, 5, 2}, bounds(rec, new ArrayList<Integer>()), 1e-9);

        Recordset other = recordset();
        // Starting uncentred, this both centres and scales width 20 to 40, a factor of 2.
        SymbolLibManager.centralAndResetSymbolSize(other, 40);
        assertArrayEquals(new double[] {-20, -8, 20, 8}, bounds(other, new ArrayList<Integer>()), 1e-9);

        Recordset empty = new Recordset();
        SymbolLibManager.symbolCentral(empty);
        assertEquals(0, empty.getRecordCount());
    }

    @Test
    void saveSymbolAndShowItAgain() {
        SymbolLibrary lib = SymbolLibraryTest.build(50);
        SymbolInfo points = lib.getRootNode().getChildSymbol(0);
        assertTrue(lib.saveSymbol(points.getChildSymbol(0), points, recordset()));
        assertEquals(3, lib.getSymbolCells(101, false).size());

        Recordset shown = new Recordset();
        // The cells come back at (10,20)-(30,28), so saving neither centres nor scales them.
        lib.showSymbol(shown, 101, false);
        assertArrayEquals(new double[] {10, 20, 30, 28}, bounds(shown, new ArrayList<Integer>()), 1e-9);
        Recordset withLine = new Recordset();
        lib.showSymbol(withLine, 101, true);
        // With the flag true, the shown recordset holds one record more than the three cells.
        assertEquals(4, withLine.getRecordCount());
        assertEquals(0, lib.getSymbolCells(102, true).size());

        SymbolLibManager.createSymbolLib(2000, "Foreign");
        SymbolLibrary foreign = SymbolLibManager.getSymbolLibrary(2000);
        SymbolInfo tank = foreign.createSymbol(foreign.getRootNode(), GraphicObjectType.DOT, 401, "Tank");
        SymbolInfo lines = lib.getRootNode().getChildSymbol(1);
        // A symbol from another library (2000) can be saved into this library's Lines group, where
        // it is appended as the third child and keeps its code 401.
        assertTrue(lib.saveSymbol(tank, lines, recordset()));
        assertEquals("Arrow line,Area,Tank", SymbolLibraryTest.names(lines));
        assertEquals(3, lib.getSymbolCells(401, false).size());
    }

    @Test
    void surroundLinesAreAppended() {
        SymbolLibrary lib = SymbolLibraryTest.build(51);
        Recordset rec = recordset();
        assertTrue(lib.generationSurroundLine(rec));
        assertEquals(6, rec.getRecordCount());
        // Index 3 is the first appended surround line, and its left 10 and top 24 match the first
        // object's box (10,20)-(14,24).
        rec.moveFirst();
        for (int i = 0; i < 3; i++) {
            rec.moveNext();
        }
        Rectangle2D line = ((GeoGraphicObject) rec.getGeometry()).getBounds();
        assertEquals(10, line.getLeft());
        assertEquals(24, line.getTop());
        assertEquals(4, rec.getGeometry().getID());
        assertFalse(lib.generationSurroundLine(new Recordset()));
    }
}
