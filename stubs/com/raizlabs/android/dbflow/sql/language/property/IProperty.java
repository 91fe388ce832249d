// A small working replacement of DBFlow 4 (not served here), written from its callers: a column of
// a generated table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty {

    NameAlias getNameAlias();
}
