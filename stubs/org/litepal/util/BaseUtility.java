// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: the check that a
// conditions array ("where clause", arg...) has as many arguments as the clause has placeholders.
package org.litepal.util;

public class BaseUtility {
    public static void checkConditionsCorrect(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return;
        }
        String clause = conditions[0];
        int placeholders = 0;
        for (int i = 0; i < clause.length(); i++) {
            if (clause.charAt(i) == '?') {
                placeholders++;
            }
        }
        if (placeholders != conditions.length - 1) {
            throw new IllegalArgumentException("The parameters in conditions are incorrect.");
        }
    }
}
