/*
 * Stand-in for the Oracle database server: not part of TorriFen itself (see README, "The Oracle stand-in").
 * A JDBC driver for URLs "jdbc:oraclestub:<H2 URL without jdbc:>" that hands everything on to H2 in Oracle mode
 * and adds only what H2 lacks for TorriFen's Oracle SQL:
 * - hierarchical queries "SELECT .. FROM table [alias] START WITH .. CONNECT BY PRIOR .. [ORDER BY ..]",
 *   rewritten to a recursive WITH that gives the start rows, then each level in turn;
 * - NUMBER values read as BigDecimal (and reported as NUMERIC), as Oracle's driver gives them;
 * - Oracle's dictionary views ALL_* over H2's INFORMATION_SCHEMA (oracle-stub-views.sql), made on the first connection.
 */
package com.torrifen.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleStubDriver implements Driver {

	private static final String PREFIX = "jdbc:oraclestub:";

	private static final Pattern HIERARCHICAL = Pattern.compile("^\\s*SELECT\\s+(.*?)\\s+FROM\\s+(\\w+)(?:\\s+(?!START\\b)(\\w+))?"
			+ "\\s+START\\s+WITH\\s+(.*?)\\s+CONNECT\\s+BY\\s+(.*?)(\\s+ORDER\\s+BY\\s+.*?)?\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private static final Pattern PRIOR = Pattern.compile("PRIOR\\s+(?:\\w+\\.)?(\\w+)\\s*=\\s*(?:\\w+\\.)?(\\w+)"
			+ "|(?:\\w+\\.)?(\\w+)\\s*=\\s*PRIOR\\s+(?:\\w+\\.)?(\\w+)", Pattern.CASE_INSENSITIVE);

	private static final List<Integer> NUMBER_TYPES = Arrays.asList(Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT,
			Types.DECIMAL, Types.NUMERIC);

	private static final Set<String> WITH_VIEWS = ConcurrentHashMap.newKeySet();

	static {
		try {
			DriverManager.registerDriver(new OracleStubDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String h2Url = "jdbc:" + url.substring(PREFIX.length());
		Connection connection = new org.h2.Driver().connect(h2Url, info);
		if (WITH_VIEWS.add(h2Url)) {
			try (InputStream in = OracleStubDriver.class.getResourceAsStream("/oracle-stub-views.sql");
					Statement statement = connection.createStatement()) {
				for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "").split(";")) {
					if (!sql.trim().isEmpty()) {
						statement.execute(sql);
					}
				}
			} catch (IOException e) {
				throw new SQLException(e);
			}
		}
		return wrap(Connection.class, connection, connection);
	}

	/**
	 * Rewrites a hierarchical query to H2's recursive WITH; any other SQL is handed on as it is.
	 */
	static String translate(Connection connection, String sql) throws SQLException {
		Matcher query = HIERARCHICAL.matcher(sql);
		if (!query.matches()) {
			return sql;
		}
		String table = query.group(2);
		String alias = query.group(3) == null ? table : query.group(3);
		StringBuffer join = new StringBuffer();
		Matcher prior = PRIOR.matcher(query.group(5));
		while (prior.find()) {
			boolean priorFirst = prior.group(1) != null;
			prior.appendReplacement(join, alias + "." + (priorFirst ? prior.group(2) : prior.group(3))
					+ " = H_." + (priorFirst ? prior.group(1) : prior.group(4)));
		}
		prior.appendTail(join);
		List<String> columns = new ArrayList<>();
		try (ResultSet rs = connection.getMetaData().getColumns(null, connection.getSchema(), table.toUpperCase(), null)) {
			while (rs.next()) {
				columns.add('"' + rs.getString("COLUMN_NAME") + '"');
			}
		}
		// The ORDER BY H_.LEVEL_ below gives rows level by level, unlike Oracle, which returns
		// each row directly followed by its descendants. Only an outer ORDER BY makes both orders
		// agree.
		String names = String.join(", ", columns);
		String aliased = alias + "." + String.join(", " + alias + ".", columns);
		// every row starts a path (H2 binds no parameters inside a recursive WITH); START WITH then keeps the paths of its rows
		return "WITH RECURSIVE H_(LEVEL_, ROOT_, " + names + ") AS (SELECT 1, " + alias + "._ROWID_, " + aliased + " FROM " + table + " "
				+ alias + " UNION ALL SELECT H_.LEVEL_ + 1, H_.ROOT_, " + aliased + " FROM H_ JOIN " + table + " " + alias + " ON " + join
				+ ") SELECT " + query.group(1) + " FROM (SELECT H_." + String.join(", H_.", columns) + " FROM H_ JOIN " + table + " " + alias
				+ " ON " + alias + "._ROWID_ = H_.ROOT_ WHERE " + query.group(4) + " ORDER BY H_.LEVEL_) " + alias
				+ (query.group(6) == null ? "" : query.group(6));
	}

	/**
	 * A proxy that translates the SQL given to a connection or statement, and reads numbers as BigDecimal.
	 */
	private static <T> T wrap(Class<T> type, Object target, Connection connection) {
		return type.cast(Proxy.newProxyInstance(OracleStubDriver.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && type != ResultSet.class && type != ResultSetMetaData.class
					&& method.getName().matches("prepare.*|execute.*|addBatch|nativeSQL")) {
				args[0] = translate(connection, (String) args[0]);
			}
			Object result;
			try {
				result = method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (result instanceof CallableStatement) {
				return wrap(CallableStatement.class, result, connection);
			} else if (result instanceof PreparedStatement) {
				return wrap(PreparedStatement.class, result, connection);
			} else if (result instanceof Statement) {
				return wrap(Statement.class, result, connection);
			} else if (result instanceof ResultSet) {
				return wrap(ResultSet.class, result, connection);
			} else if (result instanceof ResultSetMetaData) {
				return wrap(ResultSetMetaData.class, result, connection);
			} else if (type == ResultSet.class && method.getName().equals("getObject") && args.length == 1
					&& (result instanceof Integer || result instanceof Long || result instanceof Short || result instanceof Byte
					|| result instanceof BigInteger)) {
				return new BigDecimal(result.toString());
			} else if (type == ResultSetMetaData.class && method.getName().matches("getColumnType|getColumnClassName")
					&& NUMBER_TYPES.contains(((ResultSetMetaData) target).getColumnType((Integer) args[0]))) {
				return method.getName().equals("getColumnType") ? (Object) Types.NUMERIC : BigDecimal.class.getName();
			}
			return result;
		}));
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
