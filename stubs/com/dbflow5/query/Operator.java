// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: one
// condition of a WHERE: a column, a comparison and a value that goes in as a parameter.
package com.dbflow5.query;

import java.util.List;

public final class Operator implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        if (value == null) {
            query.append(column).append("=".equals(operation) ? " IS NULL" : " " + operation + " NULL");
            return;
        }
        query.append(column).append(operation).append('?');
        args.add(value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value));
    }
}
