// Stand-in for DBFlow 4.2 (not served): a condition that writes itself into a WHERE clause, its
// values as `?` placeholders added to the bound arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
