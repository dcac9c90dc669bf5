/*
 * Mutable, serializable paging holder: callers fill in the page number and page size, and the
 * repository writes back the total row count; each setter returns this for chaining.
 */
package com.torrifen.core.bean.datasource;

import java.io.Serializable;

/**
 * 分页信息：当前页(从1开始)、每页行数、总行数
 */
public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * When this is null, the repository returns all rows; values below 1 are treated as page 1
     * there.
     */
    private Integer curPageNum;
    private Integer rowOfPage;
    /**
     * The repository sets this to the count query result when paging, otherwise to the size of the
     * returned list.
     */
    private Long allRowNum;

    public Integer getCurPageNum() {
        return curPageNum;
    }

    public PageInfo setCurPageNum(Integer curPageNum) {
        this.curPageNum = curPageNum;
        return this;
    }

    public Integer getRowOfPage() {
        return rowOfPage;
    }

    public PageInfo setRowOfPage(Integer rowOfPage) {
        this.rowOfPage = rowOfPage;
        return this;
    }

    public Long getAllRowNum() {
        return allRowNum;
    }

    public PageInfo setAllRowNum(Long allRowNum) {
        this.allRowNum = allRowNum;
        return this;
    }
}
