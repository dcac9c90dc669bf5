/*
 * Wraps a list of sort parameters, which is passed whole to the repository's sorted queries.
 */
package com.torrifen.core.bean.datasource;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序参数列表
 */
public class SortParamLs {
    /**
     * Starts as an empty, non-null list; setParams replaces the reference itself, so passing null
     * there makes it null.
     */
    private List<SortParam> params = new ArrayList<>();

    public List<SortParam> getParams() {
        return params;
    }

    public SortParamLs setParams(List<SortParam> params) {
        this.params = params;
        return this;
    }
}
