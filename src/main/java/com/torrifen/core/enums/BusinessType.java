/*
 * Lists the kinds of business operation, each with a code string returned by getValue. The first
 * four use one-letter codes, and the rest repeat their constant name.
 */
package com.torrifen.core.enums;

/**
 * 业务操作类型
 */
public enum BusinessType {
    /**
     * 其它
     */
    OTHER("O"),

    /**
     * 新增
     */
    INSERT("I"),

    /**
     * 修改
     */
    UPDATE("U"),

    /**
     * 删除
     */
    DELETE("D"),

    /**
     * 授权
     */
    GRANT("GRANT"),

    /**
     * 导出
     */
    EXPORT("EXPORT"),

    /**
     * 导入
     */
    IMPORT("IMPORT"),

    /**
     * 强退
     */
    FORCE("FORCE"),

    /**
     * 生成代码
     */
    GENCODE("GENCODE"),

    /**
     * 清空数据
     */
    CLEAN("CLEAN"),
    ;

    /**
     * Code returned by getValue, fixed for each constant when it is built.
     */
    private final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
