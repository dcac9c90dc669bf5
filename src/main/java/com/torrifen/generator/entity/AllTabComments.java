/*
 * Maps one row of ALL_TAB_COMMENTS to an entity keyed by owner and table name, carrying the table
 * type and its comment text. Fluent getters and setters go through the _persistence_get_ and
 * _persistence_set_ accessors. These check the fetch group first and, on a set, pass the old value
 * to any PropertyChangeListener before assigning. The other _persistence_ methods store the
 * session, cache key, id, fetch group and link state that EclipseLink reads and writes through the
 * implemented interfaces, and add by-name access and clone support.
 */
package com.torrifen.generator.entity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Entity
@Table(name = "ALL_TAB_COMMENTS")
public class AllTabComments implements Serializable, Cloneable, PersistenceWeaved, PersistenceEntity,
		PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker,
		PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static final long serialVersionUID = 1L;

	/**
	 * owner and tableName together form the composite key, so one instance stands for one table of
	 * one owner.
	 */
	@Id
	@Column(name = "OWNER")
	private String owner;

	@Id
	@Column(name = "TABLE_NAME")
	private String tableName;

	@Column(name = "TABLE_TYPE")
	private String tableType;

	/**
	 * Here comments is a mapped column, so unlike the transient comments of AllTabColumns it is
	 * loaded from the table and change-tracked.
	 */
	@Column(name = "COMMENTS")
	private String comments;

	/**
	 * Reads through the fetch-group check rather than returning the field directly.
	 */
	public String getOwner() {
		return _persistence_get_owner();
	}

	/**
	 * Returns this for chaining; the value passes through fetch check and change notification
	 * before it is stored.
	 */
	public AllTabComments setOwner(String owner) {
		this._persistence_set_owner(owner);
		return this;
	}

	public String getTableName() {
		return _persistence_get_tableName();
	}

	public AllTabComments setTableName(String tableName) {
		this._persistence_set_tableName(tableName);
		return this;
	}

	public String getTableType() {
		return _persistence_get_tableType();
	}

	public AllTabComments setTableType(String tableType) {
		this._persistence_set_tableType(tableType);
		return this;
	}

	public String getComments() {
		return _persistence_get_comments();
	}

	public AllTabComments setComments(String comments) {
		this._persistence_set_comments(comments);
		return this;
	}

	/**
	 * Per-instance runtime state kept out of Java serialization by the transient modifier.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	protected transient PropertyChangeListener _persistence_listener;
	/**
	 * Only the annotations exclude the fetch group from JPA mapping and XML binding; without the
	 * transient modifier, Java serialization still writes it.
	 */
	@Transient
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient Link _persistence_href;
	protected transient ItemLinks _persistence_links;

	/**
	 * Clears listener, fetch group, session and primary key so a clone shares none of them with
	 * its source; cache key, relationships and links are left as copied.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Copies every field through Object.clone, which Cloneable permits; a throwable passes out
	 * unchanged via sneakyThrow.
	 */
	@Override
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	public Object _persistence_getId() {
		return this._persistence_primaryKey;
	}

	@Override
	public void _persistence_setId(Object id) {
		this._persistence_primaryKey = id;
	}

	@Override
	public CacheKey _persistence_getCacheKey() {
		return this._persistence_cacheKey;
	}

	@Override
	public void _persistence_setCacheKey(CacheKey cacheKey) {
		this._persistence_cacheKey = cacheKey;
	}

	/**
	 * Returns a blank instance whatever object is passed in.
	 */
	@Override
	public Object _persistence_new(PersistenceObject persistenceObject) {
		return new AllTabComments();
	}

	/**
	 * Raw field read by attribute name, with no fetch check; an unknown name yields null.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "owner") {
			return this.owner;
		}
		if (attributeName == "tableType") {
			return this.tableType;
		}
		if (attributeName == "comments") {
			return this.comments;
		}
		if (attributeName == "tableName") {
			return this.tableName;
		}
		return null;
	}

	/**
	 * Raw field write by attribute name, without fetch check or change event; a value that is not
	 * a String throws ClassCastException, and an unknown name is ignored.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "owner") {
			this.owner = (String) value;
			return;
		}
		if (attributeName == "tableType") {
			this.tableType = (String) value;
			return;
		}
		if (attributeName == "comments") {
			this.comments = (String) value;
			return;
		}
		if (attributeName == "tableName") {
			this.tableName = (String) value;
			return;
		}
	}

	public String _persistence_get_owner() {
		this._persistence_checkFetched("owner");
		return this.owner;
	}

	/**
	 * Notifies before assigning, so the listener sees the value still in this.owner as the old
	 * value.
	 */
	public void _persistence_set_owner(String owner) {
		this._persistence_checkFetchedForSet("owner");
		this._persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
	}

	public String _persistence_get_tableType() {
		this._persistence_checkFetched("tableType");
		return this.tableType;
	}

	public void _persistence_set_tableType(String tableType) {
		this._persistence_checkFetchedForSet("tableType");
		this._persistence_propertyChange("tableType", this.tableType, tableType);
		this.tableType = tableType;
	}

	public String _persistence_get_comments() {
		this._persistence_checkFetched("comments");
		return this.comments;
	}

	public void _persistence_set_comments(String comments) {
		this._persistence_checkFetchedForSet("comments");
		this._persistence_propertyChange("comments", this.comments, comments);
		this.comments = comments;
	}

	public String _persistence_get_tableName() {
		this._persistence_checkFetched("tableName");
		return this.tableName;
	}

	public void _persistence_set_tableName(String tableName) {
		this._persistence_checkFetchedForSet("tableName");
		this._persistence_propertyChange("tableName", this.tableName, tableName);
		this.tableName = tableName;
	}

	@Override
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return this._persistence_listener;
	}

	@Override
	public void _persistence_setPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		this._persistence_listener = propertyChangeListener;
	}

	/**
	 * Compares by reference. Assigning the very same String sends no event, while a change from
	 * "A" to a different instance sends one, even if the text is equal.
	 */
	public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
		if (this._persistence_listener != null && oldValue != newValue) {
			this._persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
		}
	}

	@Override
	public Session _persistence_getSession() {
		return this._persistence_session;
	}

	@Override
	public void _persistence_setSession(Session session) {
		this._persistence_session = session;
	}

	@Override
	public FetchGroup _persistence_getFetchGroup() {
		return this._persistence_fetchGroup;
	}

	@Override
	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		this._persistence_fetchGroup = fetchGroup;
	}

	@Override
	public boolean _persistence_shouldRefreshFetchGroup() {
		return this._persistence_shouldRefreshFetchGroup;
	}

	@Override
	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
		this._persistence_shouldRefreshFetchGroup = shouldRefresh;
	}

	@Override
	public void _persistence_resetFetchGroup() {
	}

	/**
	 * With no fetch group every attribute counts as fetched, e.g. on an instance built by
	 * _persistence_new.
	 */
	public boolean _persistence_isAttributeFetched(String attributeName) {
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attributeName);
	}

	/**
	 * Only an attribute missing from the fetch group reaches
	 * EntityManagerImpl.processUnfetchedAttribute.
	 */
	public void _persistence_checkFetched(String attributeName) {
		if (!this._persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
		}
	}

	/**
	 * Same fetch test as for reads, routed to processUnfetchedAttributeForSet before a write.
	 */
	public void _persistence_checkFetchedForSet(String attributeName) {
		if (!this._persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
		}
	}

	@Override
	public List _persistence_getRelationships() {
		return this._persistence_relationshipInfo;
	}

	@Override
	public void _persistence_setRelationships(List list) {
		this._persistence_relationshipInfo = list;
	}

	@Override
	public Link _persistence_getHref() {
		return this._persistence_href;
	}

	@Override
	public void _persistence_setHref(Link link) {
		this._persistence_href = link;
	}

	@Override
	public ItemLinks _persistence_getLinks() {
		return this._persistence_links;
	}

	@Override
	public void _persistence_setLinks(ItemLinks itemLinks) {
		this._persistence_links = itemLinks;
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The erased cast lets the checked or unchecked throwable escape as is; callers write
		// throw sneakyThrow(ex) even though nothing is ever returned.
		throw (T) t;
	}
}
