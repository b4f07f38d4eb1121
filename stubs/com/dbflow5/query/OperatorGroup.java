// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve:
// conditions joined by AND, bracketed when nested.
package com.dbflow5.query;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions are joined only with AND here, while DBFlow's OperatorGroup can also join them with
 * OR.
 */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        boolean nested = query.length() > 0;
        if (nested && conditions.size() > 1) query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) query.append(" AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (nested && conditions.size() > 1) query.append(')');
    }
}
