// Stand-in for datatransport's SQLiteEventStore: events kept in the store's database, written in guarded sections.
package com.google.android.datatransport.runtime.scheduling.persistence

import android.content.ContentValues
import com.google.android.datatransport.runtime.EventInternal
import persistence.SchemaManager

class SQLiteEventStore(private val schema: SchemaManager) {
    /** Runs the section in one transaction: all its writes land, or none. */
    fun runCriticalSection(section: Runnable) {
        val db = schema.writableDatabase
        db.beginTransaction()
        try {
            section.run()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun persist(event: EventInternal) {
        val values = ContentValues()
        values.put("transport_name", event.transportName)
        values.put("timestamp_ms", event.eventMillis)
        values.put("payload", event.payload)
        schema.writableDatabase.insertOrThrow("events", null, values)
    }
}
