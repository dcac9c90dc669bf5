/*
 * Chooses whether logs go to files, the database, or both.
 */
package com.torrifen.core.enums;

public enum LogType {

    /**
     * 文件日志记录器
     */
    FILE,

    /**
     * 数据库日志记录器
     */
    DataBase,

    /**
     * 全部
     */
    ALL;

}
