/*
 * Exercises JpaUtils against the running application's database: saving and finding entities, JPQL
 * listing with paging and sorting, JPQL and native updates, native SQL mapped to entities or maps,
 * stored procedures, and flush and clear inside a transaction. It also checks column-name lookup
 * and the caller address from TorriFenUtils. All tests share one context and database, and most
 * rows are not rolled back. Each test therefore uses its own dictType or id so its rows stay apart
 * from the others. The helpers build a single dictType parameter, save numbered SysDictData rows
 * and read dictValue from result lists.
 */
package com.torrifen.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.torrifen.ApiTestBase;
import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.PageInfo;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.SortParam;
import com.torrifen.core.bean.datasource.SortParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.privilege.system.entity.SysDictData;
import com.torrifen.privilege.system.entity.SysDictType;
import com.torrifen.privilege.system.entity.SysUser;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class JpaUtilsTest extends ApiTestBase {

	private static final String DATA_JPQL = "select a from SysDictData a where a.dictType = :dictType";

	@Autowired
	private TransactionTemplate transactionTemplate;

	/** The stand-in's procedure TF_SUM: a + b. */
	public static int sum(int a, int b) {
		return a + b;
	}

	/** The stand-in's procedure TF_JOIN(a, b, out): its result row holds the parameters, the OUT one third. */
	public static ResultSet join(String a, String b, String out) {
		// The result set is built in memory so the H2 alias can return a row; the OUT column holds
		// a joined to b with a dash, so a and b give a-b.
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("A", Types.VARCHAR, 100, 0);
		result.addColumn("B", Types.VARCHAR, 100, 0);
		result.addColumn("OUT", Types.VARCHAR, 200, 0);
		result.addRow(a, b, a + "-" + b);
		return result;
	}

	/**
	 * One named parameter serves both the JPQL :dictType and the native ?dictType placeholders.
	 */
	private QueryParamLs type(String dictType) {
		QueryParamLs paramLs = new QueryParamLs();
		paramLs.addParam("dictType", dictType);
		return paramLs;
	}

	private void saveData(String dictType, String... values) {
		// The id is dictType plus value, so JPA_UPDATE and a give JPA_UPDATEa. dictSort is the
		// argument index, so a, b and c get 0, 1 and 2.
		for (int i = 0; i < values.length; i++) {
			JpaUtils.save(new SysDictData().setId(dictType + values[i]).setDictType(dictType).setDictValue(values[i])
					.setDictSort(BigDecimal.valueOf(i)));
		}
	}

	private List<String> values(List<?> rows) {
		// Each row is cast to SysDictData, so this works only on entity results, not on map rows.
		return rows.stream().map(row -> ((SysDictData) row).getDictValue()).collect(Collectors.toList());
	}

	@Test
	void entitiesAreSavedFoundUpdatedAndRemoved() {
		JpaUtils.save(new SysDictType().setId("jpaType").setDictName("before").setDictType("JPA_TYPE"));
		SysDictType found = JpaUtils.findById(SysDictType.class, "jpaType");
		assertEquals("before", found.getDictName());
		// The test never sets recTim, so a non-null value shows that save fills it.
		assertNotNull(found.getRecTim());
		JpaUtils.update(found.setDictName("after"));
		SysDictType single = JpaUtils.single("select a from SysDictType a where a.dictType = :dictType", type("JPA_TYPE"));
		assertEquals("after", single.getDictName());
		// single returns null rather than throwing when nothing matches.
		assertNull(JpaUtils.single("select a from SysDictType a where a.dictType = :dictType", type("NONE")));
		// Removing with a null id must not throw.
		JpaUtils.remove(SysDictType.class, null);
		JpaUtils.remove(SysDictType.class, "jpaType");
		assertNull(JpaUtils.findById(SysDictType.class, "jpaType"));
	}

	@Test
	void findAllListsPagesWithTheTotalAndSorts() {
		saveData("JPA_PAGE", "a", "b", "c");
		assertEquals(3, JpaUtils.findAll(DATA_JPQL, type("JPA_PAGE")).size());
		// Page 2 of size 2 over three rows holds only the third row, while getAllRowNum receives
		// the full count of 3.
		PageInfo info = new PageInfo().setCurPageNum(2).setRowOfPage(2);
		assertEquals(1, JpaUtils.findAll(DATA_JPQL, type("JPA_PAGE"), info).size());
		assertEquals(3L, info.getAllRowNum());
		SortParamLs sorts = new SortParamLs();
		// The third argument matches the query alias a, so the rows sort by dictValue descending
		// and page 1 of size 2 gives c and b.
		sorts.getParams().add(new SortParam("dictValue", "desc", "a"));
		assertEquals(List.of("c", "b"), values(JpaUtils.findAll(DATA_JPQL, type("JPA_PAGE"), sorts, new PageInfo().setCurPageNum(1).setRowOfPage(2))));
		TorriFenQuery query = new TorriFenQuery();
		query.setPage(1);
		query.setRows(2);
		// The query itself orders by dictSort descending (c=2, b=1, a=0), so page 1 of size 2 is c
		// and b, and the total still counts all three.
		TorriFenTable table = JpaUtils.findAll(DATA_JPQL + " order by a.dictSort desc", type("JPA_PAGE"), query);
		assertEquals(3, table.getTotal());
		assertEquals(List.of("c", "b"), values(table.getRows()));
		TorriFenQuery aliased = new TorriFenQuery();
		// The alias d matches the query's own alias; with no page set, all three rows come back
		// sorted descending.
		aliased.setAlias("d");
		aliased.setSort("dictValue");
		aliased.setOrder("desc");
		assertEquals(List.of("c", "b", "a"), values(JpaUtils.findAll("select d from SysDictData d where d.dictType = :dictType",
				type("JPA_PAGE"), aliased).getRows()));
	}

	@Test
	void anUpdateKeepsTheCreatorAndItsOrganisation() {
		newUser("creator", Map.of());
		Client creator = login("creator", "123456");
		// The creator user saves a dict type and its new id builds the findOne path used by admin.
		String path = "api/login/system/SysDictType/findOne?id=" + creator.data("S0001", "api/login/system/SysDictType/saveOne",
				Map.of("dictType", "JPA_CREATOR")).path("id").asText();
		Client admin = admin();
		// Admin posts the found record back to saveOne, id included. This is the update after
		// which recNam and sourceOrgnId must still be the creator's and updNam must be admin.
		JsonNode updated = admin.data("S0001", "api/login/system/SysDictType/saveOne", admin.data("S0000", path, null));
		assertEquals("creator", updated.path("recNam").asText());
		JsonNode found = admin.data("S0000", path, null);
		assertEquals("it", found.path("sourceOrgnId").asText());
		assertEquals("admin", found.path("updNam").asText());
	}

	@Test
	void updatesRunAsJpqlAndAsNativeSql() {
		saveData("JPA_UPDATE", "a", "b");
		QueryParamLs paramLs = type("JPA_UPDATE");
		paramLs.addParam("color", "green");
		// The JPQL bulk update sets color on both JPA_UPDATE rows and returns the count of 2.
		assertEquals(2, JpaUtils.execUpdate("update SysDictData a set a.color = :color where a.dictType = :dictType", paramLs));
		// The native update copies color into remark, so it depends on the JPQL update above
		// having run first.
		assertEquals(2, JpaUtils.execNativeUpdate("update sys_dict_data set remark = color where dict_type = ?dictType", type("JPA_UPDATE")));
		assertEquals("green", JpaUtils.findById(SysDictData.class, "JPA_UPDATEa").getRemark());
	}

	@Test
	void nativeSqlGivesEntitiesMapRowsAndPages() {
		saveData("JPA_SQL", "a", "b", "c");
		String sql = "select * from sys_dict_data a where dict_type = ?dictType";
		assertEquals(List.of("a", "b", "c"), values(JpaUtils.findBySql(sql + " order by dict_value", type("JPA_SQL"), SysDictData.class)));
		QueryParamLs mapParams = type("JPA_SQL");
		mapParams.setMap(true);
		Map<?, ?> row = (Map<?, ?>) JpaUtils.findBySql("select count(1) num from sys_dict_data where dict_type = ?dictType", mapParams, null).get(0);
		// In map mode the alias comes back upper-cased as NUM and the count as a BigDecimal.
		assertEquals(new BigDecimal(3), row.get("NUM"));
		TorriFenQuery query = new TorriFenQuery();
		query.setPage(2);
		query.setRows(2);
		query.setSort("dict_value");
		query.setOrder("desc");
		TorriFenTable table = JpaUtils.findBySql(sql, type("JPA_SQL"), query, SysDictData.class);
		assertEquals(3, table.getTotal());
		// Sorting by dict_value descending gives c, b, a; page 2 of size 2 leaves only a.
		assertEquals(List.of("a"), values(table.getRows()));
	}

	@Test
	void proceduresAnswerTheirResultAndTheirOutParameters() {
		// CREATE ALIAS binds H2 function names to the static methods above; IF NOT EXISTS keeps a
		// second run in the same database from failing.
		JpaUtils.execNativeUpdate("CREATE ALIAS IF NOT EXISTS TF_SUM FOR \"com.torrifen.core.JpaUtilsTest.sum\"", null);
		JpaUtils.execNativeUpdate("CREATE ALIAS IF NOT EXISTS TF_JOIN FOR \"com.torrifen.core.JpaUtilsTest.join\"", null);
		List<?> rows = (List<?>) JpaUtils.executeProcWithResult("TF_SUM", List.of(2, 3));
		// TF_SUM(2, 3) gives 5, read as the first value of the first map row.
		assertEquals(new BigDecimal(5), ((Map<?, ?>) rows.get(0)).values().iterator().next());
		List<String> result = new ArrayList<>();
		// The 3 is the position of the OUT parameter, the third one; its value a-b is both
		// returned and added to result.
		assertEquals(List.of("a-b"), JpaUtils.executeOracleProcWithResult("TF_JOIN", List.of("a", "b"), result, 3));
		assertEquals(List.of("a-b"), result);
	}

	@Test
	void flushWritesAndClearDetachesInsideATransaction() {
		// The block runs in one transaction. setRollbackOnly at its end undoes the save, so the
		// row is gone once the block returns.
		transactionTemplate.executeWithoutResult(status -> {
			JpaUtils.save(new SysDictType().setId("jpaFlush").setDictType("JPA_FLUSH"));
			// flush sends the pending insert, so the native count inside the same transaction sees
			// 1 row.
			JpaUtils.flush();
			QueryParamLs mapParams = new QueryParamLs();
			mapParams.setMap(true);
			assertEquals(new BigDecimal(1), ((Map<?, ?>) JpaUtils.findBySql("select count(1) num from sys_dict_type where id = 'jpaFlush'",
					mapParams, null).get(0)).get("NUM"));
			SysDictType managed = JpaUtils.findById(SysDictType.class, "jpaFlush");
			// clear detaches every managed entity, including the one just found.
			JpaUtils.clear();
			assertFalse(JpaUtils.getEntityManager().contains(managed));
			status.setRollbackOnly();
		});
		assertNull(JpaUtils.findById(SysDictType.class, "jpaFlush"));
	}

	@Test
	void columnNamesComeFromTheFieldOrItsSuperclass() {
		// dictValue maps to its own column name and recNam to one declared in a superclass;
		// unknown, roles and recNickName come back as the name itself.
		assertEquals("DICT_VALUE", JpaUtils.getColumnName(SysDictData.class, "dictValue"));
		assertEquals("REC_NAM", JpaUtils.getColumnName(SysDictData.class, "recNam"));
		assertEquals("unknown", JpaUtils.getColumnName(SysDictData.class, "unknown"));
		assertEquals("roles", JpaUtils.getColumnName(SysUser.class, "roles"));
		assertEquals("recNickName", JpaUtils.getColumnName(SysDictData.class, "recNickName"));
	}

	@Test
	void theCallersAddressIsTheFirstForwardedOne() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The header holds a comma-separated chain; getIp answers its first entry.
		request.addHeader("x-forwarded-for", "203.0.113.7, 198.51.100.1");
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			assertEquals("203.0.113.7", TorriFenUtils.getIp());
			// With no forwarded header, getIp falls back to the request's remote address.
			request.removeHeader("x-forwarded-for");
			request.setRemoteAddr("198.51.100.9");
			assertEquals("198.51.100.9", TorriFenUtils.getIp());
		} finally {
			// RequestContextHolder is bound to the thread, so the mock request is cleared to keep
			// it out of later tests on this thread.
			RequestContextHolder.resetRequestAttributes();
		}
	}
}
