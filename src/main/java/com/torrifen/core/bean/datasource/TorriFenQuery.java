/*
 * Turns a paging, sorting and filtering request into a JPQL condition fragment and fills a
 * QueryParamLs with its named values. appendJpql chooses between a flat mode over adQueryLs and,
 * when vueGroupRel is set, a two-sided mode over the left and right lists. Each condition's key is
 * first remapped through specLs to another column and alias, then checked as a plain identifier,
 * and its operator against a fixed set. genSorts puts the request's sort column first in the
 * shared sorts list.
 */
package com.torrifen.core.bean.datasource;

import com.torrifen.core.util.TorriFenUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 查询条件拼接
 */

public class TorriFenQuery implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A column must be one identifier, so keys such as "a.name" or "name;" are rejected before
	 * they are written into the query text.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*");

	/**
	 * Matched in lower case after whitespace is collapsed; "%like%", "is null" and "not null" are
	 * handled before this check and are not in the set.
	 */
	private static final Set<String> OPERATORS = new HashSet<>(Arrays.asList("=", "!=", "<>", ">", "<", ">=", "<=",
			"like", "not like", "in", "not in"));

	private static String checkColumn(String column) {
		if (column == null || !IDENTIFIER.matcher(column).matches()) {
			throw new IllegalArgumentException("Invalid query column: " + column);
		}
		return column;
	}

	private static String checkOperator(String rel) {
		// For example " NOT   LIKE " becomes "NOT LIKE", whose lower case "not like" is accepted,
		// and the collapsed text keeps its case.
		String op = rel == null ? "" : rel.trim().replaceAll("\\s+", " ");
		if (!OPERATORS.contains(op.toLowerCase(Locale.ROOT))) {
			throw new IllegalArgumentException("Invalid query operator: " + rel);
		}
		return op;
	}

	private static String checkConnector(String conn) {
		// Null becomes "" and throws; the trimmed value is returned with its original case.
		String c = conn == null ? "" : conn.trim();
		if (!"and".equalsIgnoreCase(c) && !"or".equalsIgnoreCase(c)) {
			throw new IllegalArgumentException("Invalid query connector: " + conn);
		}
		return c;
	}

	private Integer page;
	private Integer rows;
	private String sort; // 排序字段（列）
	private String order; // 排序方式
	private HashMap<?, ?> query; // 查询参数

	private List<TorriFenQueryParam> adQueryLs = new ArrayList<>();

	// 左侧查询
	public List<TorriFenQueryParam> getVueleftQueryLs() {
		return vueleftQueryLs;
	}

	public void setVueleftQueryLs(List<TorriFenQueryParam> vueleftQueryLs) {
		this.vueleftQueryLs = vueleftQueryLs;
	}

	// 左侧查询
	private List<TorriFenQueryParam> vueleftQueryLs = new ArrayList<>();
	// 右侧查询
	private List<TorriFenQueryParam> vuerightQueryLs = new ArrayList<>();
	// 左 右 查件逻辑
	private String vueGroupRel = null;

	public String getVueGroupRel() {
		return vueGroupRel;
	}

	public void setVueGroupRel(String vueGroupRel) {
		this.vueGroupRel = vueGroupRel;
	}

	/**
	 * Prefix for columns that have no spec entry.
	 */
	private String alias = "a";

	private List<TorriFenQuerySpec> specLs = new ArrayList<>();

	private PageInfo pageInfo = new PageInfo();

	/**
	 * Kept across calls, so each genSorts call inserts the request sort again.
	 */
	private SortParamLs sorts = new SortParamLs();

	public String getStr(String key) {
		if (getQuery() == null) {
			return null;
		}
		// Throws ClassCastException if the stored value is not a String.
		return (String) getQuery().get(key);
	}

	public Timestamp getTime(String key) {
		if (getQuery() == null) {
			return null;
		}
		String result = (String) getQuery().get(key);
		if (StringUtils.isEmpty(result)) {
			return null;
		}
		// A value of ten characters or fewer goes to strToDate; anything longer goes to
		// strToDateTime.
		return result.length() > 10 ? TorriFenUtils.strToDateTime(result) : TorriFenUtils.strToDate(result);
	}

	/**
	 * 生成排序条件
	 */
	public SortParamLs genSorts() {
		if (StringUtils.isNotEmpty(this.getSort())) {
			TorriFenQuerySpec spec = this.getSpecColumn(this.getSort());

			if (spec != null) {
				// Inserted at index 0 so the request sort comes before any sort already in the
				// list.
				this.sorts.getParams().add(0, new SortParam(spec.getNewColumn(), this.getOrder(), spec.getAlias()));
			} else {
				this.sorts.getParams().add(0, new SortParam(this.getSort(), this.getOrder(), this.alias));
			}
		}
		return sorts;
	}

	public String appendJpql(QueryParamLs params, String jpql) {
		if (StringUtils.isNotEmpty(this.vueGroupRel)) {
			return this.appendVueJpql(params, jpql);
		}
		// With no flat conditions the fragment is empty and params is untouched.
		if (this.adQueryLs == null || this.adQueryLs.isEmpty()) {
			return "";
		}
		StringBuilder sb = null;
		// The match needs spaces around "where". The "1=1" opener lets the first condition start
		// with " and ".
		if (StringUtils.containsIgnoreCase(jpql, " where ")) {
			sb = new StringBuilder(" and(1=1 ");
		} else {
			sb = new StringBuilder(" where(1=1 ");
		}
		int index = 0;
		for (TorriFenQueryParam adQuery : this.adQueryLs) {
			++index;
			if (index == 1) {
				sb.append(" and ");
			}
			String column = adQuery.getKey();
			String innalias = this.alias;
			TorriFenQuerySpec spec = this.getSpecColumn(column);
			if (spec != null) {
				column = spec.getNewColumn();
				innalias = spec.getAlias();
			}
			// Checked after remapping, so a spec's new column must also be a plain identifier.
			column = checkColumn(column);
			if (StringUtils.equalsIgnoreCase(adQuery.getRel(), "%like%")) {
				// For example, key "name" as the third condition with value "ab" writes "a.name
				// like :name3" and binds name3 to "%ab%".
				sb.append(innalias).append(".").append(column).append(" like :").append(column).append(index);
				params.addParam(column + index, "%" + adQuery.getValue() + "%");
			} else if (StringUtils.equalsIgnoreCase(adQuery.getRel(), "is null")) {
				sb.append(innalias).append(".").append(column).append(" is null");
			} else if (StringUtils.equalsIgnoreCase("not null", adQuery.getRel())) {
				sb.append(innalias).append(".").append(column).append(" is not null");
			} else {
				sb.append(innalias).append(".").append(column).append(" ").append(checkOperator(adQuery.getRel())).append(" :").append(column)
						.append(index);
				// The type text chooses the conversion: "datebox" uses strToDate, "datetimebox"
				// uses strToDateTime, and anything else binds the raw string.
				if (StringUtils.containsIgnoreCase(adQuery.getType(), "datebox")) {
					params.addParam(column + index, TorriFenUtils.strToDate(adQuery.getValue()));
				} else if (StringUtils.containsIgnoreCase(adQuery.getType(), "datetimebox")) {
					params.addParam(column + index, TorriFenUtils.strToDateTime(adQuery.getValue()));
				} else {
					params.addParam(column + index, adQuery.getValue());
				}
			}
			// Each condition except the last is followed by its own conn. Two conditions give "
			// where(1=1  and a.x = :x1 or a.y = :y2)"; the last condition's conn is never read.
			if (index < this.adQueryLs.size()) {
				sb.append(" ").append(checkConnector(adQuery.getConn())).append(" ");
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Returns "" when vueGroupRel is empty or both side lists are empty.
	 */
	public String appendVueJpql(QueryParamLs params, String jpql) {
		if (StringUtils.isEmpty(this.vueGroupRel)) {
			return "";
		}
		if ((this.vueleftQueryLs.isEmpty()) && (this.vuerightQueryLs.isEmpty())) {
			return "";
		}
		String str = "";
		if (StringUtils.containsIgnoreCase(jpql, " where ")) {
			str = " and(";
		} else {
			str = " where(";
		}
		str += oneSideQuery(params, vueleftQueryLs, "L");
		// The group connector goes in only when both sides have conditions, and it has no spaces
		// of its own. A left x and right y give " where( (a.x = :x0L)or (a.y = :y0R))".
		if ((!this.vueleftQueryLs.isEmpty()) && (!this.vuerightQueryLs.isEmpty())) {
			str += checkConnector(this.vueGroupRel);
		}
		str += oneSideQuery(params, vuerightQueryLs, "R");
		str += ")";
		return str;
	}

	/**
	 * Conditions within one side are always joined by " and ", so their conn is ignored. Parameter
	 * names use the zero-based position plus the side letter, so the same column on both sides
	 * gives distinct names such as age0L and age0R.
	 */
	private String oneSideQuery(QueryParamLs params, List<TorriFenQueryParam> vueadQueryLs, String type) {
		if (vueadQueryLs.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder(" (");
		for (int i = 0; i < vueadQueryLs.size(); i++) {
			TorriFenQueryParam adQuery = vueadQueryLs.get(i);
			String column = adQuery.getKey();
			String innalias = this.alias;
			TorriFenQuerySpec spec = this.getSpecColumn(column);
			if (spec != null) {
				column = spec.getNewColumn();
				innalias = spec.getAlias();
			}
			column = checkColumn(column);

			if (StringUtils.equalsIgnoreCase(adQuery.getRel(), "%like%")) {
				sb.append(innalias).append(".").append(column).append(" like :").append(column).append(i).append(type);
				params.addParam(column + i + type, "%" + adQuery.getValue() + "%");
			} else if (StringUtils.equalsIgnoreCase(adQuery.getRel(), "is null")) {
				sb.append(innalias).append(".").append(column).append(" is null");
			} else if (StringUtils.equalsIgnoreCase("not null", adQuery.getRel())) {
				sb.append(innalias).append(".").append(column).append(" is not null");
			} else {
				sb.append(innalias).append(".").append(column).append(" ").append(checkOperator(adQuery.getRel())).append(" :").append(column)
						.append(i).append(type);
				// "datetime" is tested before "date" because "datetime" contains "date". A
				// "number" value goes through Double.valueOf, which throws NumberFormatException
				// on non-numeric text.
				if (StringUtils.containsIgnoreCase(adQuery.getType(), "datetime")) {
					params.addParam(column + i + type, TorriFenUtils.strToDateTime(adQuery.getValue()));
				} else if (StringUtils.containsIgnoreCase(adQuery.getType(), "date")) {
					params.addParam(column + i + type, TorriFenUtils.strToDate(adQuery.getValue()));
				} else if (StringUtils.containsIgnoreCase(adQuery.getType(), "number")) {
					params.addParam(column + i + type, Double.valueOf(adQuery.getValue()));
				} else {
					params.addParam(column + i + type, adQuery.getValue());
				}
			}

			if (i < vueadQueryLs.size() - 1) {
				sb.append(" and ");
			}

		}
		sb.append(")");
		return sb.toString();
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public List<TorriFenQueryParam> getAdQueryLs() {
		return adQueryLs;
	}

	public void setAdQueryLs(List<TorriFenQueryParam> adQueryLs) {
		this.adQueryLs = adQueryLs;
	}

	public List<TorriFenQuerySpec> getSpecLs() {
		return specLs;
	}

	/**
	 * Appends a spec; getSpecColumn returns the first match, so an earlier spec for the same
	 * column wins.
	 */
	public void addSpecTs(String column, String alias, String newColumn) {
		this.specLs.add(new TorriFenQuerySpec(column, alias, newColumn));
	}

	public void setSpecLs(List<TorriFenQuerySpec> specLs) {
		this.specLs = specLs;
	}

	public TorriFenQuerySpec getSpecColumn(String column) {
		for (TorriFenQuerySpec torriFenQuerySpec : specLs) {
			// ObjectUtils.equals is null-safe, so a null key matches a spec whose column is null.
			if (ObjectUtils.equals(column, torriFenQuerySpec.getColumn())) {
				return torriFenQuerySpec;
			}
		}
		return null;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public List<TorriFenQueryParam> getVuerightQueryLs() {
		return vuerightQueryLs;
	}

	public void setVuerightQueryLs(List<TorriFenQueryParam> vuerightQueryLs) {
		this.vuerightQueryLs = vuerightQueryLs;
	}

	public SortParamLs getSorts() {
		return sorts;
	}

	public void setSorts(SortParamLs sorts) {
		this.sorts = sorts;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public HashMap<?, ?> getQuery() {
		return query;
	}

	public void setQuery(HashMap<?, ?> query) {
		this.query = query;
	}

}
