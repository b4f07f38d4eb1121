// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: a
// part of a WHERE that writes itself into the SQL, its values into the parameter list.
package com.dbflow5.query;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
