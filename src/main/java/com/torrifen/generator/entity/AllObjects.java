/*
 * Maps the Oracle ALL_OBJECTS view as a read model listing each object's owner, name and type,
 * with setters that return this for chaining.
 */
package com.torrifen.generator.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 数据库对象（oracle视图ALL_OBJECTS）
 */
@Entity
@Table(name = "ALL_OBJECTS")
public class AllObjects implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "OWNER")
	private String owner;

	/**
	 * The object name is the JPA identity, so rows sharing a name within one persistence context
	 * resolve to the same instance.
	 */
	@Id
	@Column(name = "OBJECT_NAME")
	private String objectName;

	@Column(name = "OBJECT_TYPE")
	private String objectType;

	public String getOwner() {
		return owner;
	}

	public AllObjects setOwner(String owner) {
		this.owner = owner;
		return this;
	}

	public String getObjectName() {
		return objectName;
	}

	public AllObjects setObjectName(String objectName) {
		this.objectName = objectName;
		return this;
	}

	public String getObjectType() {
		return objectType;
	}

	public AllObjects setObjectType(String objectType) {
		this.objectType = objectType;
		return this;
	}
}
