/*
 * Plain sort instruction holding a property, a direction and an alias, with chaining setters and a
 * constructor that takes all three fields.
 */
package com.torrifen.core.bean.datasource;

/**
 * 排序参数：排序字段、排序方式(ASC/DESC)、别名
 */
public class SortParam {
    private String sortProperty;
    private String sortType;
    private String alias;

    /**
     * Leaves all three fields null, for setter-based construction.
     */
    public SortParam() {
    }

    /**
     * Stores the arguments as given, without checking that the direction is ASC or DESC.
     */
    public SortParam(String sortProperty, String sortType, String alias) {
        this.sortProperty = sortProperty;
        this.sortType = sortType;
        this.alias = alias;
    }

    public String getSortProperty() {
        return sortProperty;
    }

    public SortParam setSortProperty(String sortProperty) {
        this.sortProperty = sortProperty;
        return this;
    }

    public String getSortType() {
        return sortType;
    }

    public SortParam setSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }

    public String getAlias() {
        return alias;
    }

    public SortParam setAlias(String alias) {
        this.alias = alias;
        return this;
    }
}
