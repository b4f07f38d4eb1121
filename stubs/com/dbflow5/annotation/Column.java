// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: marks a
// model field as a table column; the generated adapter holds the SQL.
package com.dbflow5.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Column {
}
