/*
 * Collects named bind parameters in insertion order for a generated query. The TorriFenQuery
 * condition builders add one entry here for each placeholder they write, and the caller binds the
 * entries in order. The isMap flag is only stored and returned by this class.
 */
package com.torrifen.core.bean.datasource;

import java.util.ArrayList;
import java.util.List;

public class QueryParamLs {
    private List<QueryParam> paramLs;
    private boolean isMap = false;

    public QueryParamLs() {
        super();
        this.paramLs = new ArrayList<QueryParam>();
    }

    public void addParam(String name, Object value) {
        QueryParam param = new QueryParam();
        param.setName(name);
        param.setValue(value);
        this.paramLs.add(param);
    }

    public void addParam(int num, Object value) {
        QueryParam param = new QueryParam();
        // The position becomes the parameter name in decimal text, so 3 gives the name "3".
        param.setName(num + "");
        param.setValue(value);
        this.paramLs.add(param);
    }

    public void addParam(QueryParam param) {
        if (param == null) {
            return;
        }
        // A null param, or one with a null name or value, is dropped silently. The two name/value
        // overloads above do no such check and accept null values.
        if (param.getName() == null || param.getValue() == null) {
            return;
        }

        this.paramLs.add(param);
    }

    public void addParamList(QueryParamLs qparamLs) {
        // A null or empty source leaves this list unchanged; otherwise the source's QueryParam
        // references are appended after the existing ones.
        if (qparamLs == null || qparamLs.getParamLs().isEmpty()) {
            return;
        }

        List<QueryParam> list = qparamLs.getParamLs();
        this.paramLs.addAll(list);
    }

    public List<QueryParam> getParamLs() {
        return paramLs;
    }

    public void setParamLs(List<QueryParam> paramLs) {
        // Replaces the backing list, so a null list here makes later adds and size() throw
        // NullPointerException.
        this.paramLs = paramLs;
    }

    public int size() {
        return this.paramLs.size();
    }

    public QueryParam get(int index) {
        return this.paramLs.get(index);
    }

    public boolean isMap() {
        return isMap;
    }

    public void setMap(boolean isMap) {
        this.isMap = isMap;
    }
}
