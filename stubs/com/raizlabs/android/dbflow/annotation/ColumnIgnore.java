// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// marker on model fields that are not columns.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a model field that has no column. The generated adapters already leave such fields out.
 */
@Target(ElementType.FIELD)
public @interface ColumnIgnore {
}
