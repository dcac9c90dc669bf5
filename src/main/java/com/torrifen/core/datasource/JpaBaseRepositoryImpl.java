/*
 * Implements the repository on one container-managed EntityManager. Query methods build a JPQL or
 * native query, bind parameters through JpqlUtil, and pass it to getResultList, which chooses
 * between a full fetch and a paged fetch; for the paged fetch it uses a count query that the
 * caller supplies lazily. Stored procedures bypass JPA and run on the JDBC connection unwrapped
 * from the same entity manager. Each public method runs in a Spring transaction because of the
 * class-level annotation.
 */
package com.torrifen.core.datasource;

import com.torrifen.core.bean.datasource.PageInfo;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.SortParamLs;
import com.torrifen.core.util.JpqlUtil;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.eclipse.persistence.config.QueryHints;
import org.eclipse.persistence.config.ResultType;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * jpa基础数据访问实现(EclipseLink)
 */
@Repository
@Transactional
@SuppressWarnings("rawtypes")
public class JpaBaseRepositoryImpl implements JpaBaseRepository {

    /**
     * Matches the first from keyword with whitespace on both sides, ignoring case, so names such
     * as fromDate are not matched.
     */
    private static final Pattern FROM_PATTERN = Pattern.compile("\\sfrom\\s", Pattern.CASE_INSENSITIVE);

    /**
     * The container injects a shared proxy bound to the current transaction, so one repository
     * instance serves concurrent threads.
     */
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public EntityManager getEntityManager() {
        return entityManager;
    }

    @Override
    public <T> T findById(Class<T> clazz, Serializable id) {
        // Returns null when no row has that id.
        return entityManager.find(clazz, id);
    }

    @Override
    public List findAll(String jpql, QueryParamLs paramLs) {
        return findAll(jpql, paramLs, null, null);
    }

    @Override
    public List findAll(String jpql, QueryParamLs paramLs, PageInfo info) {
        return findAll(jpql, paramLs, null, info);
    }

    @Override
    public List findAll(String jpql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info) {
        // Sorting is appended to the query text before parameters are bound.
        Query query = setParams(entityManager.createQuery(JpqlUtil.addSortParam(jpql, sortParams)), paramLs);
        // The count query is built only when paging is actually requested.
        return getResultList(query, info, () -> {
            // Counts on the original text without its outer order by, keeping everything from the
            // first such from: select u from User u order by u.name becomes select count(1) from
            // User u. The query must contain a whitespace-delimited from.
            String countJpql = JpqlUtil.deleteOuterOrderBy(jpql);
            Matcher matcher = FROM_PATTERN.matcher(countJpql);
            matcher.find();
            return setParams(entityManager.createQuery("select count(1) " + countJpql.substring(matcher.start())), paramLs);
        });
    }

    @Override
    public List find(String jpql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info) {
        return findAll(jpql, paramLs, sortParams, info);
    }

    @Override
    public Object single(String jpql, QueryParamLs paramLs) {
        // Fetches the whole result list and returns its first element, so extra rows are ignored
        // rather than reported.
        List list = findAll(jpql, paramLs);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void create(Object entity) {
        entityManager.persist(entity);
    }

    @Override
    public void update(Object entity) {
        entityManager.merge(entity);
    }

    @Override
    public <T> void remove(Class<T> cls, Serializable id) {
        // Loads the entity first because remove needs a managed instance; an unknown id does
        // nothing.
        T entity = entityManager.find(cls, id);
        if (entity != null) {
            entityManager.remove(entity);
        }
    }

    @Override
    public int execUpdate(String jpql, QueryParamLs paramLs) {
        return setParams(entityManager.createQuery(jpql), paramLs).executeUpdate();
    }

    @Override
    public int execNativeUpdate(String sql, QueryParamLs paramLs) {
        return setParams(entityManager.createNativeQuery(sql), paramLs).executeUpdate();
    }

    @Override
    public List findBySql(String nativeSql, QueryParamLs paramLs, Class cls) {
        return findBySql(nativeSql, paramLs, null, null, cls);
    }

    @Override
    public List findBySql(String nativeSql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info, Class cls) {
        String sql = JpqlUtil.addSortParam(nativeSql, sortParams);
        // The result class applies only to the main query; the count query is always created
        // without one.
        Query query = setParams(cls == null ? entityManager.createNativeQuery(sql) : entityManager.createNativeQuery(sql, cls), paramLs);
        // The map hint is set only on the main query, so the count still yields a number.
        if (paramLs != null && paramLs.isMap()) {
            query.setHint(QueryHints.RESULT_TYPE, ResultType.Map);
        }
        // Wraps the SQL without its outer order by as a derived table named count_, so any select
        // list can be counted.
        return getResultList(query, info, () -> setParams(entityManager.createNativeQuery(
                "select count(1) from (" + JpqlUtil.deleteOuterOrderBy(nativeSql) + ") count_"), paramLs));
    }

    @Override
    public Object executeProcWithResult(String procName, List<Object> paramLs) {
        // The try-with-resources closes only the statement; the connection belongs to the entity
        // manager and stays open.
        try (CallableStatement statement = prepareCall(procName, paramLs.size())) {
            for (int i = 0; i < paramLs.size(); i++) {
                statement.setObject(i + 1, paramLs.get(i));
            }
            // execute returns false when the first result is an update count, which is then
            // returned instead of rows.
            if (!statement.execute()) {
                return statement.getUpdateCount();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            // Only the first result set is read; each row becomes a LinkedHashMap keyed by column
            // label in column order, and a repeated label keeps the last value.
            try (ResultSet resultSet = statement.getResultSet()) {
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                        row.put(resultSet.getMetaData().getColumnLabel(i), resultSet.getObject(i));
                    }
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException e) {
            // JDBC errors are rethrown as the unchecked PersistenceException, so by default the
            // surrounding transaction rolls back.
            throw new PersistenceException(e);
        }
    }

    @Override
    public Object executeOracleProcWithResult(String procName, List<Object> inParamLs, List<String> result, int paramSize) {
        try (CallableStatement statement = prepareCall(procName, paramSize)) {
            // With paramSize 4 and two inputs, positions 1 and 2 get the inputs and positions 3
            // and 4 are registered as VARCHAR outputs.
            for (int i = 0; i < paramSize; i++) {
                if (i < inParamLs.size()) {
                    statement.setObject(i + 1, inParamLs.get(i));
                } else {
                    statement.registerOutParameter(i + 1, Types.VARCHAR);
                }
            }
            statement.execute();
            // Output values are appended as strings in position order after whatever result
            // already holds; inputs beyond paramSize are never bound.
            for (int i = inParamLs.size(); i < paramSize; i++) {
                result.add(statement.getString(i + 1));
            }
            return result;
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }

    @Override
    public void clear() {
        entityManager.clear();
    }

    @Override
    public void flush() {
        entityManager.flush();
    }

    private CallableStatement prepareCall(String procName, int paramSize) throws SQLException {
        // Builds one placeholder per parameter: three give ?,?,? and the call text {call
        // name(?,?,?)}, while zero give name().
        String params = StringUtils.repeat("?", ",", paramSize);
        return entityManager.unwrap(Connection.class).prepareCall("{call " + procName + "(" + params + ")}");
    }

    private Query setParams(Query query, QueryParamLs paramLs) {
        JpqlUtil.setQueryParamList(query, paramLs);
        return query;
    }

    /**
     * 查询结果；info有页码与每页行数时分页查询并设定总行数，否则设定总行数为结果行数
     */
    private List getResultList(Query query, PageInfo info, Supplier<Query> countQuery) {
        if (info == null) {
            return query.getResultList();
        }
        // Paging needs both values and a positive page size; otherwise all rows are fetched and
        // the total is simply their count.
        if (info.getCurPageNum() == null || info.getRowOfPage() == null || info.getRowOfPage() <= 0) {
            List list = query.getResultList();
            info.setAllRowNum((long) list.size());
            return list;
        }
        // The total is read from the count query before the page itself; casting to Number accepts
        // whichever numeric type the provider returns.
        info.setAllRowNum(((Number) countQuery.get().getSingleResult()).longValue());
        // Pages start at 1 and lower numbers count as 1: page 3 with 20 rows per page skips 40
        // rows and reads at most 20.
        query.setFirstResult((Math.max(info.getCurPageNum(), 1) - 1) * info.getRowOfPage());
        query.setMaxResults(info.getRowOfPage());
        return query.getResultList();
    }
}
