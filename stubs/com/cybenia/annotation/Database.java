// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: a
// database class's version and the separator of its generated helpers' names.
package com.cybenia.annotation;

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
