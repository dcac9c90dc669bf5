/*
 * Binds named parameters to JPA queries and edits JPQL text around its ORDER BY clause.
 * deleteOuterOrderBy strips a trailing top-level ORDER BY. addSortParam appends sort terms, either
 * opening a new ORDER BY or extending an existing one, depending on what hasOrderBy reports.
 * Aliases, properties and directions are checked against the two patterns because they are
 * concatenated into the query text, not bound.
 */
package com.torrifen.core.util;

import com.torrifen.core.bean.datasource.QueryParam;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.SortParam;
import com.torrifen.core.bean.datasource.SortParamLs;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;

/**
 * jpql工具类
 */
public class JpqlUtil {

    /**
     * Accepts a dotted identifier path such as u.orgn.name; whitespace, quotes or operators make a
     * sort name invalid.
     */
    private static final Pattern SORT_NAME_PATTERN = Pattern.compile("\\w+(\\.\\w+)*");

    /**
     * Matches ASC or DESC in any case, with optional surrounding spaces, or a blank string, so an
     * empty sort type passes.
     */
    private static final Pattern SORT_TYPE_PATTERN = Pattern.compile("\\s*(ASC|DESC)?\\s*", Pattern.CASE_INSENSITIVE);

    /**
     * 为query赋予参数
     *
     * @param query
     * @param paramLs
     */
    public static void setQueryParamList(Query query, QueryParamLs paramLs) {
        // Does nothing when there is no list or it is empty. Otherwise each QueryParam is bound by
        // name, so every name must exist as a named parameter in the query.
        if (paramLs == null || paramLs.getParamLs() == null || paramLs.getParamLs().isEmpty()) {
            return;
        }
        List<QueryParam> list = paramLs.getParamLs();
        for (QueryParam queryParam : list) {
            setQueryParam(query, queryParam);
        }
    }

    /**
     * 为query赋予参数
     *
     * @param query
     * @param param
     */
    public static void setQueryParam(Query query, QueryParam param) {
        query.setParameter(param.getName(), param.getValue());
    }

    /**
     * 如果最外层有order by，删除它
     *
     * @param jpql
     * @return
     */
    public static String deleteOuterOrderBy(String jpql) {
        // The match must be preceded by ')' or whitespace and followed by whitespace or '(', so
        // identifiers that merely contain orderby are not hit.
        Pattern pattern = Pattern.compile("[)\\s]ORDER\\s+BY[\\s(]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(jpql);
        int start = -1, end = -1;
        boolean hasOrder = false;
        // Only the last match is kept, since the outer ORDER BY of a query comes at its end.
        while (matcher.find()) {
            end = matcher.end();
            start = matcher.start();
        }
        // Besides requiring a match, start > 0 skips a match at index 0.
        if (start > 0) {
            boolean hasQuote = false;
            // Any single quote after the clause means ORDER BY might belong to a string literal,
            // so nothing is removed.
            for (int i = end + 1; i < jpql.length(); i++) {
                if (jpql.charAt(i) == '\'') {
                    hasQuote = true;
                    break;
                }
            }
            if (!hasQuote) {
                int leftB = 0;
                int rightB = 0;
                // Counts brackets from the character just before the match end to the end of the
                // text. In "select u from U u where u.id in (select v.id from V v order by v.id)"
                // the tail holds one ')' and no '(', so the clause belongs to the subquery and is
                // kept. In "select u from U u order by u.name" both counts are zero and the text
                // is cut.
                for (int i = end - 1; i < jpql.length(); i++) {
                    if (jpql.charAt(i) == '(') {
                        leftB++;
                    }
                    if (jpql.charAt(i) == ')') {
                        rightB++;
                    }
                }
                if (leftB == rightB) {
                    hasOrder = true; // order by doesn't have any other open
                }
            }
        }
        if (hasOrder) {
            // Everything from the character matched just before ORDER onward is dropped.
            jpql = jpql.substring(0, start);
        }
        return jpql;
    }

    /**
     * 追加排序条件
     *
     * @param jpql
     * @param sortParams
     * @return
     */
    public static String addSortParam(String jpql, SortParamLs sortParams) {
        // A null or empty sort list returns the JPQL unchanged.
        if (sortParams == null || sortParams.getParams() == null || sortParams.getParams().isEmpty()) {
            return jpql;
        }
        List<SortParam> list = sortParams.getParams();
        int appended = 0;
        for (int i = 0; i < list.size(); i++) {
            SortParam param = list.get(i);
            // Invalid entries are skipped silently, and appended counts only accepted ones. The
            // first accepted entry therefore decides between opening ORDER BY and adding a comma.
            if (!isValidSortParam(param)) {
                continue;
            }
            if (appended == 0) {
                // If ORDER BY already appears anywhere in the text, including inside a subquery,
                // the new terms are joined to it with a comma.
                if (!hasOrderBy(jpql)) {
                    jpql += " ORDER BY ";
                } else {
                    jpql += " , ";
                }
            } else {
                jpql += " , ";
            }
            if (StringUtils.isNotBlank(param.getAlias())) {
                jpql += param.getAlias() + ".";
            }
            // Example: alias u, property name and type desc, followed by property id with no type,
            // give " ORDER BY u.name desc , id ". A null type adds an empty string.
            jpql += param.getSortProperty() + " " + StringUtils.defaultString(param.getSortType());
            appended++;
        }
        return jpql;
    }

    /**
     * Requires a non-null property. A non-blank alias and the property must each match
     * SORT_NAME_PATTERN after trimming, and a non-null type must match SORT_TYPE_PATTERN.
     */
    private static boolean isValidSortParam(SortParam param) {
        if (param == null || param.getSortProperty() == null) {
            return false;
        }
        if (StringUtils.isNotBlank(param.getAlias()) && !SORT_NAME_PATTERN.matcher(param.getAlias().trim()).matches()) {
            return false;
        }
        if (!SORT_NAME_PATTERN.matcher(param.getSortProperty().trim()).matches()) {
            return false;
        }
        return param.getSortType() == null
                || SORT_TYPE_PATTERN.matcher(param.getSortType()).matches();
    }

    /**
     * Only whether the pattern matches somewhere matters, at any nesting depth.
     */
    private static boolean hasOrderBy(String jpql) {
        Pattern pattern = Pattern.compile("[)\\s]ORDER\\s+BY[\\s(]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(jpql);
        int start = -1;
        while (matcher.find()) {
            start = matcher.start();
        }
        return start >= 0;
    }

}
