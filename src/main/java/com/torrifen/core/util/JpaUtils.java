/*
 * Offers static shortcuts over the Spring-managed JpaBaseRepository for lookups, JPQL and native
 * SQL queries, updates, stored procedures and session cache control. The repository is fetched by
 * bean name on every call. The paged variants copy page and row counts from a TorriFenQuery into
 * its PageInfo, run the query, and wrap the rows and total in a TorriFenTable. save and update
 * stamp audit fields on BaseEntity instances from the logged-in user and the current time before
 * delegating. getColumnName reads JPA Column annotations by reflection to map a property name to
 * its column.
 */
package com.torrifen.core.util;

import com.torrifen.core.bean.base.BaseEntity;
import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.PageInfo;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.SortParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.datasource.JpaBaseRepository;
import com.torrifen.core.util.spring.SpringUtils;
import com.torrifen.privilege.system.entity.SysUser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * jpa工具类
 */
public class JpaUtils {

    private static Logger log = LoggerFactory.getLogger(JpaUtils.class);

    /**
     * Resolves the bean named jpaBaseRepositoryImpl on every call, and nothing here caches it. The
     * cast requires that bean to be a JpaBaseRepository.
     */
    public static JpaBaseRepository getBaseDao() {
        return (JpaBaseRepository) SpringUtils.getBean("jpaBaseRepositoryImpl");
    }

    public static EntityManager getEntityManager() {
        return getBaseDao().getEntityManager();
    }

    /**
     * entity
     *
     * @param clazz
     * @param id
     * @param <T>
     * @return
     */
    public static <T> T findById(Class<T> clazz, Serializable id) {
        return getBaseDao().findById(clazz, id);
    }

    /**
     * @param jpql     form ...
     * @param paramLs  参数列表
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> findAll(String jpql, QueryParamLs paramLs) {
        return getBaseDao().findAll(jpql, paramLs);
    }

    /**
     * @param jpql    form ...
     * @param paramLs 参数列表
     * @param query   page,sort,rows等参数，支持多字段排序用逗号分隔  如：xxx asc,yyy desc
     * @return
     */
    public static TorriFenTable findAll(String jpql, QueryParamLs paramLs, TorriFenQuery query) {
        // Replaced with an empty list so that appendJpql and the repository never receive null.
        if (paramLs == null) {
            paramLs = new QueryParamLs();
        }
        // appendJpql returns only extra text, which is concatenated after the caller's JPQL rather
        // than substituted for it.
        jpql = jpql + query.appendJpql(paramLs, jpql);
        TorriFenTable result = new TorriFenTable();
        // Page number and page size are written into the query's own PageInfo before find, which
        // receives that same object together with the sorts built by genSorts.
        query.getPageInfo().setCurPageNum(query.getPage());
        query.getPageInfo().setRowOfPage(query.getRows());
        @SuppressWarnings("unchecked")
        List<Object> gridLs = getBaseDao().find(jpql, paramLs, query.genSorts(), query.getPageInfo());
        result.setRows(gridLs);
        // allRowNum is read back from the same PageInfo after the query. If it is still null, the
        // table's total is left untouched; otherwise intValue narrows it to an int.
        if (query.getPageInfo().getAllRowNum() != null) {
            result.setTotal(query.getPageInfo().getAllRowNum().intValue());
        }
        return result;
    }

    /**
     * 数据库查询
     *
     * @param <T>
     * @param jpql
     * @param paramLs
     * @param info
     * @return
     */
    public static <T> List<T> findAll(String jpql, QueryParamLs paramLs, PageInfo info) {
        return getBaseDao().findAll(jpql, paramLs, info);
    }

    /**
     * 数据库查询
     *
     * @param <T>
     * @param jpql
     * @param paramLs
     * @param sortParams
     * @param info
     * @return
     */
    public static <T> List<T> findAll(String jpql, QueryParamLs paramLs, SortParamLs sortParams, PageInfo info) {
        return getBaseDao().findAll(jpql, paramLs, sortParams, info);
    }

    /**
     * 新增实体
     *
     * @param entity
     */
    public static void save(Object entity) {

        // Only BaseEntity instances get audit fields; any other entity is passed to create
        // unchanged.
        if (entity instanceof BaseEntity) {

            initBaseEntity(((BaseEntity) entity), true);
        }

        getBaseDao().create(entity);
    }

    /**
     * 更新实体
     *
     * @param entity
     */
    public static void update(Object entity) {

        if (entity instanceof BaseEntity) {

            // false keeps the original recorder and record time and refreshes only the updater and
            // update time.
            initBaseEntity(((BaseEntity) entity), false);
        }

        getBaseDao().update(entity);
    }

    /**
     * 删除实体
     *
     * @param <T>
     * @param cls
     * @param id
     */
    public static <T> void remove(Class<T> cls, Serializable id) {
        // A null id is logged and ignored instead of reaching the repository, so callers get no
        // error for it.
        if (id == null) {
            log.info("id is null,remove not continue");
        } else {
            getBaseDao().remove(cls, id);
        }
    }

    /**
     * 自定义的jpql更新数据库
     *
     * @param jpql
     * @param paramLs
     * @return
     */
    public static int execUpdate(String jpql, QueryParamLs paramLs) {
        return getBaseDao().execUpdate(jpql, paramLs);
    }

    /**
     * 自定义的sql更新数据库
     *
     * @param sql
     * @param paramLs
     * @return
     */
    public static int execNativeUpdate(String sql, QueryParamLs paramLs) {
        return getBaseDao().execNativeUpdate(sql, paramLs);
    }

    /**
     * 用原生SQL进行查询
     *
     * @param nativeSql
     * @param paramLs
     * @param cls
     * @return
     */
    @SuppressWarnings("rawtypes")
    public static List findBySql(String nativeSql, QueryParamLs paramLs, Class cls) {
        return getBaseDao().findBySql(nativeSql, paramLs, cls);
    }

    /**
     * 用原生SQL进行查询,分页
     *
     * @param nativeSql
     * @param paramLs
     * @param torriFenQuery
     * @param cls
     * @return
     */
    public static TorriFenTable findBySql(String nativeSql, QueryParamLs paramLs, TorriFenQuery torriFenQuery, Class cls) {
        // Unlike the JPQL pager, paramLs is passed on as given, with no null replacement.
        TorriFenTable result = new TorriFenTable();
        // Same paging flow as findAll: page and rows go into this PageInfo before the query, and
        // its allRowNum, if set, becomes the total.
        PageInfo page = torriFenQuery.getPageInfo();
        page.setCurPageNum(torriFenQuery.getPage());
        page.setRowOfPage(torriFenQuery.getRows());
        @SuppressWarnings("unchecked")
        List<Object> gridLs = getBaseDao().findBySql(nativeSql, paramLs, torriFenQuery.genSorts(), page, cls);
        result.setRows(gridLs);
        if (page.getAllRowNum() != null) {
            result.setTotal(page.getAllRowNum().intValue());
        }
        return result;
    }

    /**
     * 执行存储过程查：以{call procName(?,...)}调用，paramLs依次为输入参数
     *
     * @param procName
     * @param paramLs
     * @return 过程返回结果集时为行列表(每行以列名为键的Map)，否则为更新行数
     */
    public static Object executeProcWithResult(String procName, List<Object> paramLs) {
        return getBaseDao().executeProcWithResult(procName, paramLs);
    }

    /**
     * 执行存储过程查（oracle）：共paramSize个参数，前inParamLs.size()个为输入参数，其余为输出参数
     *
     * @param procName
     * @param inParamLs
     * @param result 输出参数的值依次加入其中
     * @param paramSize 参数总数
     * @return result
     */
    public static Object executeOracleProcWithResult(String procName, List<Object> inParamLs, List<String> result, int paramSize) {
        return getBaseDao().executeOracleProcWithResult(procName, inParamLs, result, paramSize);
    }

    /**
     * hibernate清除cache
     */
    public static void clear() {

        getBaseDao().clear();
    }

    public static void flush() {

        getBaseDao().flush();
    }

    @SuppressWarnings("unchecked")
    public static <T> T single(String jpql, QueryParamLs paramLs) {

        // The cast to T is unchecked, so a result of the wrong type fails with ClassCastException
        // at the caller's assignment rather than here.
        return (T) getBaseDao().single(jpql, paramLs);
    }

    /**
     * 提取成员变量获取列名
     *
     * @param cls
     * @param column
     * @return
     */
    public static String getColumnName(Class<?> cls, String column) {

        // Checks fields declared directly on cls, then fields declared on its immediate superclass
        // only; deeper ancestors are not searched. Example: a parent property annotated with
        // @Column(name = "X_COL") yields X_COL, and a property with no Column annotation comes
        // back exactly as passed in.
        Field field = null;

        try {
            field = cls.getDeclaredField(column);
        } catch (NoSuchFieldException | SecurityException e) {
            // do nothing
        }
        if (field != null && field.isAnnotationPresent(Column.class)) {
            return field.getAnnotation(Column.class).name();
        }
        Class<?> superclass = cls.getSuperclass();
        Field superField = null;
        try {
            superField = superclass.getDeclaredField(column);
        } catch (NoSuchFieldException | SecurityException e) {
            // do nothing
        }
        if (superField != null && superField.isAnnotationPresent(Column.class)) {
            return superField.getAnnotation(Column.class).name();
        }
        // Fallback: the property name itself is used as the column name.
        return column;
    }

    /**
     * 设定录入人/时间(仅新增时)与修改人/时间
     */
    private static void initBaseEntity(BaseEntity entity, boolean isNew) {

        // With no logged-in user, getCurUser gives null and the account and organisation fields
        // are left as they were, but both timestamps are still set.
        SysUser user = TorriFenUtils.getCurUser();

        if (user != null && isNew) {
            entity.setRecNam(user.getAccount());
            entity.setSourceOrgnId(user.getOrgnId());
        }
        if (user != null) {
            entity.setUpdNam(user.getAccount());
        }

        if (isNew) {
            // getDateTime is called separately for the record time and the update time, so on
            // insert the two may differ by a few milliseconds.
            entity.setRecTim(TorriFenUtils.getDateTime());
        }
        entity.setUpdTim(TorriFenUtils.getDateTime());
    }
}
