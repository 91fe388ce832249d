// A small working replacement of DBFlow 4 (not served here), written from its callers: the
// annotation on each migration class of the app's database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a migration that runs when the database is upgraded to {@link #version()}. The generated
 * definition registers each migration, so nothing reads this annotation at run time.
 */
@Target(ElementType.TYPE)
public @interface Migration {

    int version();

    Class<?> database();

    /**
     * Orders migrations that share a version, higher first.
     */
    int priority() default -1;
}
