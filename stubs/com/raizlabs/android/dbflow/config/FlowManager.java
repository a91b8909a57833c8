// Stand-in for DBFlow 4.2 (not served): entry point of the ORM. init(context) loads the app's
// GeneratedDatabaseHolder and opens its databases; the adapters of the tables are looked up here.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    public static synchronized void init(Context ctx) {
        if (holder != null) {
            // A second init (e.g. a new Application in the same process) starts over on the new
            // context's files.
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        context = ctx.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.getWritableDatabase();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * An unregistered table gives null here; DBFlow throws InvalidDBConfiguration instead, so the
     * callers below fail with NullPointerException.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return holder.getDatabaseForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
