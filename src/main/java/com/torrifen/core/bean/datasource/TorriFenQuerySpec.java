/*
 * Maps a request-side column name to another column and alias. TorriFenQuery looks entries up by
 * column and writes the new column and alias in place of the default alias, both in conditions and
 * in sorting.
 */
package com.torrifen.core.bean.datasource;

public class TorriFenQuerySpec {
	private String column;
	private String alias;
	private String newColumn;

	public String getColumn() {
		return column;
	}

	public TorriFenQuerySpec setColumn(String column) {
		this.column = column;
		return this;
	}

	public String getAlias() {
		return alias;
	}

	public TorriFenQuerySpec setAlias(String alias) {
		this.alias = alias;
		return this;
	}

	public String getNewColumn() {
		return newColumn;
	}

	public TorriFenQuerySpec setNewColumn(String newColumn) {
		this.newColumn = newColumn;
		return this;
	}

	/**
	 * The only constructor sets all three fields; the setters return this for chaining.
	 */
	public TorriFenQuerySpec(String column, String alias, String newColumn) {
		super();
		this.column = column;
		this.alias = alias;
		this.newColumn = newColumn;
	}
}
