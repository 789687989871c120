package com.torrerio.data;

import java.util.ArrayList;

/**
 * Stand-in for the recordset of the outside data module: an in-memory cursor over records of
 * graphic objects. A new record gets the next ID, which its geometry takes; a geometry set into a
 * record takes that record's ID. Changes take effect on update().
 */
public class Recordset {
    private final ArrayList<GeoGraphicObject> records = new ArrayList<GeoGraphicObject>();
    private int position = -1;
    private int lastID = 0;
    private GeoGraphicObject pending = null;
    private boolean pendingIsNew = false;

    public Recordset() {
    }

    public int getRecordCount() {
        return records.size();
    }

    public boolean moveFirst() {
        position = 0;
        return !records.isEmpty();
    }

    public boolean moveNext() {
        if (position < records.size()) {
            position++;
        }
        return position < records.size();
    }

    public Geometry getGeometry() {
        return position >= 0 && position < records.size() ? records.get(position) : null;
    }

    public boolean edit() {
        pending = null;
        pendingIsNew = false;
        return position >= 0 && position < records.size();
    }

    public boolean setGeometry(GeoGraphicObject geometry) {
        pending = geometry;
        return geometry != null;
    }

    public boolean addNew(GeoGraphicObject geometry) {
        pending = geometry;
        pendingIsNew = true;
        return geometry != null;
    }

    public boolean update() {
        if (pending == null) {
            return false;
        }
        if (pendingIsNew) {
            pending.setID(++lastID);
            records.add(pending);
            position = records.size() - 1;
        } else if (position >= 0 && position < records.size()) {
            pending.setID(records.get(position).getID());
            records.set(position, pending);
        } else {
            return false;
        }
        pending = null;
        pendingIsNew = false;
        return true;
    }
}
