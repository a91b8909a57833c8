// Stand-in for DBFlow 4.2 (not served): a column of a table, as used in ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty {
    NameAlias getNameAlias();
}
