// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// annotation that names the app's database and its version.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the class that defines a database. The generated definition carries the same name and
 * version, so nothing reads this annotation at run time.
 */
@Target(ElementType.TYPE)
public @interface Database {

    String name();

    int version();
}
