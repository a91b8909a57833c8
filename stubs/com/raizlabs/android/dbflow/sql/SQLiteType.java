// Stand-in for DBFlow 4.2 (not served): the SQLite column types a migration can add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
