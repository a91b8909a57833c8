// Stand-in for DBFlow 4.2 (not served): writes one bean through its table adapter: update when the
// row exists, else insert; the statements are the adapter's, with the values bound by position.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<TModel> {
    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Unlike DBFlow, no model-change notification is sent after saving.
     */
    public synchronized boolean save(TModel model) {
        DatabaseWrapper database = modelAdapter.getDatabaseDefinition().getWritableDatabase();
        boolean saved = modelAdapter.exists(model, database) && update(model, database);
        if (!saved) {
            saved = insert(model, database) > -1;
        }
        return saved;
    }

    public boolean update(TModel model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Inserts the full row, primary key included; returns the row id or -1.
     */
    public long insert(TModel model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(modelAdapter.getCompiledStatementQuery());
        try {
            modelAdapter.bindToStatement(statement, model);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
