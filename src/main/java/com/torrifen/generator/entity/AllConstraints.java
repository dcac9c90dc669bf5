/*
 * Maps the Oracle ALL_CONSTRAINTS dictionary view as a read model for the generator, exposing
 * owner, constraint name, type and table name through setters that return this for chaining.
 */
package com.torrifen.generator.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 约束（oracle视图ALL_CONSTRAINTS），constraintType：P=主键
 */
@Entity
@Table(name = "ALL_CONSTRAINTS")
public class AllConstraints implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "OWNER")
	private String owner;

	/**
	 * The constraint name is the JPA identity, so rows with the same name resolve to one instance
	 * within a persistence context.
	 */
	@Id
	@Column(name = "CONSTRAINT_NAME")
	private String constraintName;

	/**
	 * Holds the view's type code as plain text, unchanged from the column.
	 */
	@Column(name = "CONSTRAINT_TYPE")
	private String constraintType;

	/**
	 * Names the table that the constraint belongs to; together with owner it places the constraint
	 * in a schema.
	 */
	@Column(name = "TABLE_NAME")
	private String tableName;

	public String getOwner() {
		return owner;
	}

	public AllConstraints setOwner(String owner) {
		this.owner = owner;
		return this;
	}

	public String getConstraintName() {
		return constraintName;
	}

	public AllConstraints setConstraintName(String constraintName) {
		this.constraintName = constraintName;
		return this;
	}

	public String getConstraintType() {
		return constraintType;
	}

	public AllConstraints setConstraintType(String constraintType) {
		this.constraintType = constraintType;
		return this;
	}

	public String getTableName() {
		return tableName;
	}

	public AllConstraints setTableName(String tableName) {
		this.tableName = tableName;
		return this;
	}
}
