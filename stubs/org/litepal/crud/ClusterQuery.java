// Stands in for LitePal's ClusterQuery (org.litepal.crud), not served by any registry here: the where(...) chain.
package org.litepal.crud;

import java.util.List;

/**
 * Unlike LitePal's ClusterQuery, this stub lacks select, offset, findLast and the sum, max, min
 * and average steps.
 */
public class ClusterQuery {

    private final String[] conditions;
    private String orderBy, limit;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return DataSupport.count(modelClass, conditions);
    }
}
