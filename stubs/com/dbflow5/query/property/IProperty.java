// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: a
// table column as queries name it.
package com.dbflow5.query.property;

public interface IProperty {
    /** The column's name, quoted with backticks. */
    String getQuery();
}
