/*
 * Wraps four SQLiteEventStore operations behind one Function, so a single class can serve both
 * database callbacks and cursor callbacks. The selector picks the operation, and it also fixes the
 * runtime types expected for input, extra and the argument given to apply. A selector of 0 saves
 * metrics, 1 loads events, 2 saves an event, and any other value loads metrics.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SQLiteEventStoreFunction implements SQLiteEventStore.Function {
    // Chooses which store operation apply() runs.
    public final int selector;
    public final SQLiteEventStore store;
    /**
     * Its type depends on the selector: a HashMap, an ArrayList, an EventInternal or a Map.
     */
    public final Object input;
    /**
     * Either a ClientMetrics.Builder (selectors 0 and default) or a TransportContext (selectors 1
     * and 2).
     */
    public final Object extra;

    public SQLiteEventStoreFunction(SQLiteEventStore store, Object input, Object extra, int selector) {
        this.selector = selector;
        this.store = store;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object object) {
        // Each case casts before calling, so a mismatched selector or argument throws
        // ClassCastException rather than running the wrong operation.
        switch (this.selector) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase)object;
                HashMap map = (HashMap)this.input;
                return SQLiteEventStore.saveMetrics(this.store, map, (ClientMetrics.Builder)this.extra, database);
            }
            case 1: {
                Cursor cursor = (Cursor)object;
                ArrayList list = (ArrayList)this.input;
                return SQLiteEventStore.loadEvents(this.store, list, (TransportContext)this.extra, cursor);
            }
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase)object;
                EventInternal eventInternal = (EventInternal)this.input;
                return SQLiteEventStore.saveEvent(this.store, eventInternal, (TransportContext)this.extra, database);
            }
            // Any selector outside 0 to 2, such as 7 or -1, ends up here and is treated as a
            // cursor-based metrics load.
            default: {
                Cursor cursor = (Cursor)object;
                Map map = (Map)this.input;
                ClientMetrics.Builder builder = (ClientMetrics.Builder)this.extra;
                return SQLiteEventStore.loadMetrics(this.store, map, builder, cursor);
            }
        }
    }
}
