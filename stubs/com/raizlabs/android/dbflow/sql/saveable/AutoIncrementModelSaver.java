// Stand-in for DBFlow 4.2 (not served): saver for tables with an auto-increment key; a new bean is
// inserted without its key and gets the generated row id back.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {
    @Override
    public long insert(TModel model, DatabaseWrapper database) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        Number id = adapter.getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return super.insert(model, database);
        }
        DatabaseStatement statement = database.compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToInsertStatement(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId > -1) {
                adapter.updateAutoIncrement(model, rowId);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }
}
