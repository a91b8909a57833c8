// Stand-in for DBFlow 4.2 (not served): one SQLite database (name, version, table adapters,
// migrations). Opening it creates the tables and runs the migrations of each version up to the current one.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private OpenHelper openHelper;
    private DatabaseWrapper writableDatabase;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            openHelper = new OpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", getDatabaseVersion());
            writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return writableDatabase;
    }

    synchronized void close() {
        openHelper.close();
        openHelper = null;
        writableDatabase = null;
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Runs the migrations registered for versions above oldVersion up to newVersion, in order.
     */
    private void migrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        // Only registered Migration classes run here; DBFlow also runs numbered SQL migration
        // files from the app's assets.
        for (Map.Entry<Integer, List<Migration>> entry : migrations.subMap(oldVersion, false, newVersion, true).entrySet()) {
            for (Migration migration : entry.getValue()) {
                FlowLog.log(FlowLog.Level.I, "Migration to version " + entry.getKey() + ": " + migration.getClass().getName());
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
    }

    private class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context, String fileName, int version) {
            super(context, fileName, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            createTables(database);
            // A new database runs every migration too; a migration finds its work already done by
            // the creation queries (e.g. a column that already exists is skipped).
            migrate(database, 0, getDatabaseVersion());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            // Tables added since oldVersion are created; existing ones are left as they are.
            createTables(database);
            migrate(database, oldVersion, newVersion);
        }
    }
}
