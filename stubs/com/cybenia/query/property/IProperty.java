// Stand-in for DBFlow (com.github.agrosner.dbflow, here under com.cybenia), which the registry does not serve: a
// table column as queries name it.
package com.cybenia.query.property;

public interface IProperty {
    /** The column's name, quoted with backticks. */
    String getQuery();
}
