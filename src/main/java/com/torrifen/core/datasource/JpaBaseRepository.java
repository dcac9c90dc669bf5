/*
 * Declares the generic data access operations: JPQL and native queries with optional sorting and
 * paging, create, update and delete of single entities by id, bulk updates, stored procedure
 * calls, and direct control of the persistence context. Query methods take a parameter list and
 * return raw lists whose element type depends on the query.
 */
package com.torrifen.core.datasource;

import com.torrifen.core.bean.datasource.PageInfo;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.SortParamLs;

import java.io.Serializable;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * jpa基础数据访问，由JpaUtils调用(bean名称jpaBaseRepositoryImpl)
 */
@SuppressWarnings("rawtypes")
public interface JpaBaseRepository {

    /**
     * Exposes the underlying persistence context for operations this interface does not cover.
     */
    EntityManager getEntityManager();

    <T> T findById(Class<T> clazz, Serializable id);

    /**
     * jpql查询
     */
    List findAll(String jpql, QueryParamLs paramLs);

    /**
     * jpql分页查询，info不为空时在info中设定总行数
     */
    List findAll(String jpql, QueryParamLs paramLs, PageInfo info);

    /**
     * jpql排序分页查询，info不为空时在info中设定总行数
     */
    List findAll(String jpql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info);

    /**
     * 同findAll(jpql, paramLs, sortParams, info)
     */
    List find(String jpql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info);

    /**
     * jpql查询单条，无数据时返回null
     */
    Object single(String jpql, QueryParamLs paramLs);

    /**
     * Makes a new entity managed; it is written to the database on flush or commit.
     */
    void create(Object entity);

    /**
     * Copies the entity's state into the persistence context instead of making the passed object
     * itself managed.
     */
    void update(Object entity);

    <T> void remove(Class<T> cls, Serializable id);

    /**
     * Runs a JPQL bulk update or delete and returns the number of affected rows.
     */
    int execUpdate(String jpql, QueryParamLs paramLs);

    int execNativeUpdate(String sql, QueryParamLs paramLs);

    /**
     * 原生SQL查询：cls为实体类时返回实体，paramLs.isMap()时返回以列名为键的Map，否则返回Object[]或单列值
     */
    List findBySql(String nativeSql, QueryParamLs paramLs, Class cls);

    /**
     * 原生SQL排序分页查询，info不为空时在info中设定总行数
     */
    List findBySql(String nativeSql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info, Class cls);

    /**
     * 执行存储过程，参数依次为输入参数；过程返回结果集时返回行列表，否则返回更新行数
     */
    Object executeProcWithResult(String procName, List<Object> paramLs);

    /**
     * 执行oracle存储过程：共paramSize个参数，前inParamLs.size()个为输入参数，其余为输出参数；
     * 输出参数的值依次加入result并返回result
     */
    Object executeOracleProcWithResult(String procName, List<Object> inParamLs, List<String> result, int paramSize);

    /**
     * Detaches all managed entities and discards any unflushed changes.
     */
    void clear();

    /**
     * Writes pending changes to the database without committing.
     */
    void flush();
}
