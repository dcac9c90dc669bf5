/*
 * Holds one named query parameter with a value of any type; each setter returns this, so a
 * parameter can be built in one chained expression.
 */
package com.torrifen.core.bean.datasource;

/**
 * 查询参数：参数名与参数值
 */
public class QueryParam {
    private String name;
    private Object value;

    public String getName() {
        return name;
    }

    public QueryParam setName(String name) {
        this.name = name;
        return this;
    }

    public Object getValue() {
        return value;
    }

    public QueryParam setValue(Object value) {
        this.value = value;
        return this;
    }
}
