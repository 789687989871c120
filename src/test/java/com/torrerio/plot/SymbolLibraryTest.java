/*
 * Tests the library manager and its libraries: adding files behind the licence check, creating,
 * listing and closing by id, and looking up symbol details by library and code. It also covers
 * keyword queries, tree edits, save/load/merge round trips and reading JB files. build() gives a
 * test a known tree under its own id, and names() flattens a group's child names for comparison.
 * jni_AddSymbolLib loads files without the licence check that AddSymbolLib applies.
 */
package com.torrerio.plot;

import static org.junit.jupiter.api.Assertions.*;

import com.torrerio.data.GraphicObjectType;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;
import com.torrerio.data.Rectangle2D;
import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SymbolLibraryTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /**
     * A new library of two groups: Points (codes 101, 102, dots) and Lines (201 line, 202 polygon).
     * A library loaded earlier under the same id is closed first.
     */
    static SymbolLibrary build(int id) {
        SymbolLibManager.CloseSymbolLib(id);
        SymbolLibManager.createSymbolLib(id, "Library " + id);
        SymbolLibrary lib = SymbolLibManager.getSymbolLibrary(id);
        SymbolInfo root = lib.getRootNode();
        // Points becomes child 0 and Lines child 1, and the tests reach both by these indexes.
        SymbolInfo points = lib.addGroup("Points", root);
        SymbolInfo lines = lib.addGroup("Lines", root);
        // A code must be unique across the whole library: editTheTree shows that a second 101 is
        // refused even in another group.
        lib.createSymbol(points, GraphicObjectType.DOT, 101, "Red point");
        lib.createSymbol(points, GraphicObjectType.DOT, 102, "Blue point");
        lib.createSymbol(lines, GraphicObjectType.ALGO_LINE, 201, "Arrow line");
        lib.createSymbol(lines, GraphicObjectType.ALGO_POLYGON, 202, "Area");
        return lib;
    }

    static String names(SymbolInfo group) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < group.getChildSymbolCount(); i++) {
            // A comma goes before every name except the first, so an empty group gives "".
            names.append(i == 0 ? "" : ",").append(group.getChildSymbol(i).getSymbolName());
        }
        return names.toString();
    }

    @Test
    void addSymbolLibRefusesBadPathsThenTheLicence() throws Exception {
        // A wrong extension, a missing file and an empty file each give -1 before any licence
        // check. Only a well-formed saved library reaches the check, which throws.
        assertEquals(-1, SymbolLibManager.AddSymbolLib(dir.resolve("lib.txt").toString()));
        assertEquals(-1, SymbolLibManager.AddSymbolLib(dir.resolve("missing.plot").toString()));
        assertEquals(-1, SymbolLibManager.AddSymbolLib(Files.createFile(dir.resolve("empty.plot")).toString()));
        String saved = dir.resolve("saved.plot").toString();
        assertTrue(build(1).save(saved));
        IllegalStateException refusal = assertThrows(IllegalStateException.class, () -> SymbolLibManager.AddSymbolLib(saved));
        assertTrue(refusal.getMessage().startsWith("Licence refused"));
        assertThrows(IllegalStateException.class, () -> SymbolLibManager.AddModelLib(saved));
    }

    @Test
    void createListGetAndClose() {
        int before = SymbolLibManager.getLibCount();
        assertEquals(2, build(2).getRootNode().getSymbolLibId());
        // Counts are compared with the starting value, because other tests leave their libraries
        // open.
        assertEquals(before + 1, SymbolLibManager.getLibCount());
        assertTrue(java.util.Arrays.stream(SymbolLibManager.getAllLibraryId()).anyMatch(id -> id == 2));
        assertTrue(SymbolLibManager.isSymbolLibraryExist(2));
        SymbolLibManager.CloseSymbolLib(2);
        assertFalse(SymbolLibManager.isSymbolLibraryExist(2));
        assertNull(SymbolLibManager.getSymbolLibrary(2));
        assertEquals(before, SymbolLibManager.getLibCount());
    }

    @Test
    void lookUpByLibraryAndCode() {
        // The Points group gets code 500, and getSymbolName finds groups by code as well as
        // symbols.
        build(3).getRootNode().getChildSymbol(0).setSymbolCode(500);
        assertEquals("Points", SymbolLibManager.getSymbolName(3, 500));
        assertEquals(GraphicObjectType.DOT, SymbolLibManager.getSymbolType(3, 101));
        assertEquals("Arrow line", SymbolLibManager.getSymbolName(3, 201));
        // A dot takes exactly one edit point. A polygon takes at least 3 and has no upper limit,
        // shown as -1.
        assertEquals(1, SymbolLibManager.getSymbolMinEidtPts(3, 101));
        assertEquals(1, SymbolLibManager.getSymbolMaxEidtPts(3, 101));
        assertEquals(3, SymbolLibManager.getSymbolMinEidtPts(3, 202));
        assertEquals(-1, SymbolLibManager.getSymbolMaxEidtPts(3, 202));
        assertTrue(SymbolLibManager.isCanCreateFlagCompound(3, 102));
        assertFalse(SymbolLibManager.isCanCreateFlagCompound(3, 201));
        // An unknown code gives "", and an unknown library gives 0 points and a type whose value
        // is 0.
        assertEquals("", SymbolLibManager.getSymbolName(3, 999));
        assertEquals(0, SymbolLibManager.getSymbolMinEidtPts(99, 101));
        assertEquals(0, SymbolLibManager.getSymbolType(99, 101).value());
    }

    @Test
    void querySymbolsByKeyword() {
        SymbolLibrary lib = build(4);
        // Both point names match "point", and the results come in tree order, so Red point (101)
        // is first.
        SymbolInfo[] found = lib.querySymbol("point");
        assertEquals(2, found.length);
        assertEquals(101, found[0].getSymbolCode());
        assertEquals(0, lib.querySymbol("nothing").length);
        // The manager-wide query spans all open libraries, so building library 5 adds exactly one
        // Arrow line to the count.
        int before = SymbolLibManager.querySymbol("Arrow").size();
        build(5);
        assertEquals(before + 1, SymbolLibManager.querySymbol("Arrow").size());
    }

    @Test
    void libraryDetailsAndCounts() {
        SymbolLibrary lib = build(6);
        assertEquals(6, lib.getLibId());
        assertEquals("Library 6", lib.getSymbolLibName());
        // Only symbols are counted, not the root or the groups: two dots (101, 102) and two
        // algorithm symbols (line and polygon).
        assertEquals(4, lib.getSymbolCount());
        assertEquals(2, lib.getSymbolDotCount());
        assertEquals(2, lib.getSymbolAlgoCount());
        assertEquals("", lib.getClassFication());
        assertEquals("", lib.getCreator());
        assertEquals("1.0", lib.getVersion());
        // The creation time has the form yyyy-MM-dd HH:mm:ss.
        assertTrue(lib.getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(lib.getModifyTime().isEmpty());
    }

    @Test
    void editTheTree() {
        SymbolLibrary lib = build(7);
        SymbolInfo root = lib.getRootNode();
        SymbolInfo points = root.getChildSymbol(0);
        SymbolInfo lines = root.getChildSymbol(1);
        assertEquals(SymbolInfoNodeType.SYMBOL_GROUP, points.getInfoNodeType());
        assertEquals(SymbolInfoNodeType.SYMBOL_NODE, points.getChildSymbol(0).getInfoNodeType());
        assertNull(lib.createSymbol(lines, GraphicObjectType.DOT, 101, "Same code"));
        // A group can be added only under a group, so adding one under a symbol gives null.
        assertNull(lib.addGroup("Under a symbol", points.getChildSymbol(0)));

        SymbolInfo area = lines.getChildSymbol(1);
        // The index form moves Area to position 0 within the same group.
        assertTrue(lib.moveSymbol(0, area, lines));
        assertEquals("Area,Arrow line", names(lines));
        // The form without an index appends Area to the end of the target group. Repeating the
        // move fails because Area is no longer in Lines.
        assertTrue(lib.moveSymbol(area, lines, points));
        assertEquals("Red point,Blue point,Area", names(points));
        assertFalse(lib.moveSymbol(area, lines, points));
        assertTrue(lib.moveGroup(0, lines, root));
        assertEquals("Lines,Points", names(root));
        SymbolInfo sub = lib.addGroup("Sub", points);
        // Moving Points into its own subgroup is refused, and moveSymbol refuses a group.
        assertFalse(lib.moveGroup(0, points, sub));
        assertFalse(lib.moveSymbol(0, points, root));

        assertTrue(lib.deleteSymbolInfo(points.getChildSymbol(0), points));
        assertEquals("Blue point,Area,Sub", names(points));
        // Deleting works only when the given parent really holds the node. Deleting Red point
        // leaves 102, 201 and 202, which makes a count of 3.
        assertFalse(lib.deleteSymbolInfo(points.getChildSymbol(0), root));
        assertEquals(3, lib.getSymbolCount());
    }

    @Test
    void saveLoadAndMerge() throws Exception {
        SymbolLibrary lib = build(8);
        SymbolInfo red = lib.getRootNode().getChildSymbol(0).getChildSymbol(0);
        // Dot ranks and line colour are set so the round trip can show that they survive saving.
        red.setDotRanks(new int[] {3, 1});
        red.setLineColor(Color.BLUE);
        String path = dir.resolve("round.plot").toString();
        assertTrue(lib.save(path));
        // The saved file is not a JB library, since its classification stays empty.
        assertFalse(SymbolLibManager.IsJBSymbolLib(path));

        // The file loads under a new id, and its symbols take that id rather than 8.
        int loadedId = SymbolLibManagerNative.jni_AddSymbolLib(path);
        assertNotEquals(8, loadedId);
        SymbolLibrary loaded = SymbolLibManager.getSymbolLibrary(loadedId);
        assertEquals("Library 8", loaded.getSymbolLibName());
        assertEquals("Points,Lines", names(loaded.getRootNode()));
        SymbolInfo loadedRed = loaded.getRootNode().getChildSymbol(0).getChildSymbol(0);
        assertArrayEquals(new int[] {3, 1}, loadedRed.getDotRanks());
        assertEquals(Color.BLUE, loadedRed.getLineColor());
        assertEquals(loadedId, loadedRed.getSymbolLibId());

        SymbolLibManager.createSymbolLib(1000, "Other");
        SymbolLibrary other = SymbolLibManager.getSymbolLibrary(1000);
        SymbolInfo otherRoot = other.getRootNode();
        // Code 101 clashes with the file's Red point, while 301 is new.
        other.createSymbol(otherRoot, GraphicObjectType.DOT, 101, "Replacement");
        other.createSymbol(otherRoot, GraphicObjectType.DOT, 301, "New point");
        // Without cover, only 301 is added (4+1=5) and the existing 101 keeps its name. With
        // cover, 101 is replaced, and the count stays 5 because 301 is already in the file.
        assertTrue(other.mergeTo(path, false));
        SymbolLibrary kept = SymbolLibManager.getSymbolLibrary(SymbolLibManagerNative.jni_AddSymbolLib(path));
        assertEquals(5, kept.getSymbolCount());
        assertEquals("Red point", SymbolLibManager.getSymbolName(kept.getLibId(), 101));
        assertTrue(other.mergeTo(path, true));
        SymbolLibrary covered = SymbolLibManager.getSymbolLibrary(SymbolLibManagerNative.jni_AddSymbolLib(path));
        assertEquals(5, covered.getSymbolCount());
        assertEquals("Replacement", SymbolLibManager.getSymbolName(covered.getLibId(), 101));
        assertFalse(other.mergeTo(dir.resolve("missing.plot").toString(), true));
    }

    @Test
    void jbLibraryAndDefaultRotationComeFromTheFile() throws Exception {
        File jb = dir.resolve("jb.plot").toFile();
        // The file's classification is JB, and its one dot symbol, code 7, has rotate3D
        // [10,20,30].
        Files.writeString(jb.toPath(), "{\"format\":\"plot-symbol-library\",\"id\":10,\"name\":\"JB\","
                + "\"classification\":\"JB\",\"root\":{\"children\":[{\"nodeType\":1,\"objectType\":1,"
                + "\"code\":7,\"name\":\"Tank\",\"rotate3D\":[10,20,30]}]}}");
        assertTrue(SymbolLibManager.IsJBSymbolLib(jb.getPath()));
        Files.writeString(dir.resolve("text.plot"), "not a library");
        assertFalse(SymbolLibManager.IsJBSymbolLib(dir.resolve("text.plot").toString()));
        // Here root is a number instead of an object, so loading gives -1.
        Files.writeString(dir.resolve("bad.plot"), "{\"format\":\"plot-symbol-library\",\"classification\":\"JB\",\"root\":5}");
        assertEquals(-1, SymbolLibManagerNative.jni_AddSymbolLib(dir.resolve("bad.plot").toString()));
        // A path without the .plot extension, which was never written, is not a JB library.
        assertFalse(SymbolLibManager.IsJBSymbolLib(dir.resolve("jb.txt").toString()));

        SymbolLibrary lib = SymbolLibManager.getSymbolLibrary(SymbolLibManagerNative.jni_AddSymbolLib(jb.getPath()));
        assertEquals("JB", lib.getClassFication());
        // The array is read in x, y, z order, so z is 30 and y is 20. A symbol with no rotation
        // gives 0.
        Point3D rotate = lib.getDefaultRotate3D(7);
        assertEquals(30, rotate.getZ());
        assertEquals(20, rotate.getY());
        assertEquals(0, build(11).getDefaultRotate3D(101).getX());
    }

    @Test
    void symbolInfoFieldsReadBack() {
        SymbolInfo info = build(12).getRootNode().getChildSymbol(1).getChildSymbol(0);
        info.setSymbolName("Renamed");
        // Looking up by the new code 250 finds the renamed node, so the manager reads the live
        // tree.
        info.setSymbolCode(250);
        info.setInnerCode(5);
        info.setDotMode(2);
        info.setRelationModelID(9);
        info.setDotRankPos(4);
        info.setMiddleMarkExist(true);
        info.setMiddleMarkBounds(new Rectangle2D(1, 2, 3, 4));
        info.setAnchorPoint2D(new Point2D(5, 6));
        // The 3D anchor is set from a Point2D and read back through getX.
        info.setAnchorPoint3D(new Point2D(7, 8));
        info.setGraphicObjectType(GraphicObjectType.DOT);
        // The lookup below still uses library 12, so changing the stored id does not take the node
        // out of its library.
        info.setSymbolLibId(77);
        assertEquals("Renamed", SymbolLibManager.getSymbolName(12, 250));
        assertEquals(5, info.getInnerCode());
        assertEquals(2, info.getDotMode());
        assertEquals(9, info.getRelationModelID());
        assertEquals(4, info.getDotRankPos());
        assertTrue(info.getMiddleMarkExist());
        Rectangle2D bounds = info.getMiddleMarkBounds();
        assertEquals(1, bounds.getLeft());
        assertEquals(2, bounds.getBottom());
        assertEquals(3, bounds.getRight());
        assertEquals(4, bounds.getTop());
        assertEquals(6, info.getAnchorPoint2D().getY());
        assertEquals(7, info.getAnchorPoint3D().getX());
        assertSame(GraphicObjectType.DOT, info.getGraphicObjectType());
        assertEquals(77, info.getSymbolLibId());
        // Dot ranks that were never set come back null, and a symbol has no sub-algorithms unless
        // some are added.
        assertNull(info.getDotRanks());
        assertEquals(0, info.getSubAlgosCount());
    }
}
