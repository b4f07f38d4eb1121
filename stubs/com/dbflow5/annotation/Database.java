// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: a
// database class's version and the separator of its generated helpers' names.
package com.dbflow5.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {
    int version();

    String generatedClassSeparator() default "_";
}
