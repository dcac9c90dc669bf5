/*
 * Maps one row of the ALL_TAB_COLUMNS table to an entity keyed by owner, table name and column
 * name. It also carries three unmapped values that callers fill in themselves: comments, a
 * primary-key flag and a camel-case column name. Public getters and fluent setters go through the
 * _persistence_get_ and _persistence_set_ accessors. These check the current fetch group first
 * and, on a set, notify any registered PropertyChangeListener before the field changes. The
 * remaining _persistence_ methods hold the session, cache key, id, fetch group and link state that
 * EclipseLink sets and reads through the implemented interfaces, and add by-name attribute access
 * and clone support.
 */
package com.torrifen.generator.entity;

import com.torrifen.core.util.TorriFenUtils;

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

/**
 * Implementing Cloneable is what lets super.clone succeed in _persistence_shallow_clone; the
 * EclipseLink interfaces are how the persistence runtime reaches the _persistence_ methods below.
 */
@Entity
@Table(name = "ALL_TAB_COLUMNS")
public class AllTabColumns implements Serializable, Cloneable, PersistenceWeaved, PersistenceEntity,
		PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker,
		PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "COLUMN_NAME")
	private String columnName;

	@Id
	@Column(name = "OWNER")
	private String owner;

	@Id
	@Column(name = "TABLE_NAME")
	private String tableName;

	@Column(name = "DATA_TYPE")
	private String dataType;

	/**
	 * Length, precision and scale are mapped as String, so callers must parse them when they need
	 * numbers.
	 */
	@Column(name = "DATA_LENGTH")
	private String dataLength;

	@Column(name = "DATA_PRECISION")
	private String dataPrecision;

	@Column(name = "DATA_SCALE")
	private String dataScale;

	@Column(name = "NULLABLE")
	private String nullable;

	@Column(name = "DATA_DEFAULT")
	private String dataDefault;

	@Transient
	private String comments;

	@Transient
	private boolean prim;

	@Transient
	private String columnCamelName;

	/**
	 * Reads through the fetch-group check, so an attribute outside the fetch group is handed to
	 * the runtime before its value is returned.
	 */
	public String getOwner() {
		return this._persistence_get_owner();
	}

	/**
	 * Returns this so calls can be chained, e.g. new AllTabColumns().setOwner(o).setTableName(t);
	 * the write itself goes through the change-tracking setter.
	 */
	public AllTabColumns setOwner(String owner) {
		this._persistence_set_owner(owner);
		return this;
	}

	public String getTableName() {
		return this._persistence_get_tableName();
	}

	public AllTabColumns setTableName(String tableName) {
		this._persistence_set_tableName(tableName);
		return this;
	}

	public String getColumnName() {
		return this._persistence_get_columnName();
	}

	public AllTabColumns setColumnName(String columnName) {
		this._persistence_set_columnName(columnName);
		return this;
	}

	public String getDataType() {
		return this._persistence_get_dataType();
	}

	public AllTabColumns setDataType(String dataType) {
		this._persistence_set_dataType(dataType);
		return this;
	}

	public String getDataLength() {
		return this._persistence_get_dataLength();
	}

	public AllTabColumns setDataLength(String dataLength) {
		this._persistence_set_dataLength(dataLength);
		return this;
	}

	public String getDataPrecision() {
		return this._persistence_get_dataPrecision();
	}

	public AllTabColumns setDataPrecision(String dataPrecision) {
		this._persistence_set_dataPrecision(dataPrecision);
		return this;
	}

	public String getDataScale() {
		return this._persistence_get_dataScale();
	}

	public AllTabColumns setDataScale(String dataScale) {
		this._persistence_set_dataScale(dataScale);
		return this;
	}

	public String getNullable() {
		return this._persistence_get_nullable();
	}

	public AllTabColumns setNullable(String nullable) {
		this._persistence_set_nullable(nullable);
		return this;
	}

	public String getDataDefault() {
		return this._persistence_get_dataDefault();
	}

	public AllTabColumns setDataDefault(String dataDefault) {
		this._persistence_set_dataDefault(dataDefault);
		return this;
	}

	public boolean isPrim() {
		return prim;
	}

	public AllTabColumns setPrim(boolean prim) {
		this.prim = prim;
		return this;
	}

	public String getComments() {
		return comments;
	}

	public AllTabColumns setComments(String comments) {
		this.comments = comments;
		return this;
	}

	public String getColumnCamelName() {
		return columnCamelName;
	}

	public AllTabColumns setColumnCamelName(String columnCamelName) {
		this.columnCamelName = columnCamelName;
		return this;
	}

	/**
	 * Builds an instance with every field null; _persistence_new creates blank instances this same
	 * way.
	 */
	public AllTabColumns() {
	}

	/**
	 * Copies the nine mapped values and the primary-key flag from the source; comments are not
	 * copied and the camel-case name is recomputed. The new object has no listener and no fetch
	 * group yet, so each setter here only assigns its field.
	 */
	public AllTabColumns(AllTabColumns allTabColumns) {
		this.setOwner(allTabColumns.getOwner());
		this.setTableName(allTabColumns.getTableName());
		this.setColumnName(allTabColumns.getColumnName());
		this.setDataType(allTabColumns.getDataType());
		this.setDataLength(allTabColumns.getDataLength());
		this.setDataPrecision(allTabColumns.getDataPrecision());
		this.setDataScale(allTabColumns.getDataScale());
		this.setNullable(allTabColumns.getNullable());
		this.setDataDefault(allTabColumns.getDataDefault());
		this.setPrim(allTabColumns.isPrim());
		// columnName here is this.columnName, already set from the source by setColumnName above,
		// so this line must stay after that call or toCamelCase would receive null.
		this.setColumnCamelName(TorriFenUtils.toCamelCase(columnName));
	}

	/**
	 * Performs the full copy first, then stores the given comments, which the one-argument
	 * constructor leaves null.
	 */
	public AllTabColumns(AllTabColumns allTabColumn, String comments) {
		this(allTabColumn);
		this.setComments(comments);
	}

	/**
	 * Per-instance runtime state; the transient modifier keeps these fields out of Java
	 * serialization.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	protected transient PropertyChangeListener _persistence_listener;
	/**
	 * Excluded from JPA mapping and XML binding by annotation, but not marked transient, so Java
	 * serialization does include the fetch group.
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
	 * Clears listener, fetch group, session and primary key on a fresh clone so it shares none of
	 * them with its source; cache key, relationships and links stay as copied.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	/**
	 * Makes a field-by-field copy via Object.clone; any throwable is rethrown unchanged through
	 * sneakyThrow rather than wrapped.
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
	 * Ignores the argument and returns a blank instance.
	 */
	@Override
	public Object _persistence_new(PersistenceObject persistenceObject) {
		return new AllTabColumns();
	}

	/**
	 * Returns the raw field for a mapped attribute name with no fetch check; the transient fields
	 * and any unknown name give null.
	 */
	@Override
	public Object _persistence_get(String attributeName) {
		if (attributeName == "owner") {
			return this.owner;
		}
		if (attributeName == "nullable") {
			return this.nullable;
		}
		if (attributeName == "dataLength") {
			return this.dataLength;
		}
		if (attributeName == "dataScale") {
			return this.dataScale;
		}
		if (attributeName == "dataType") {
			return this.dataType;
		}
		if (attributeName == "dataPrecision") {
			return this.dataPrecision;
		}
		if (attributeName == "dataDefault") {
			return this.dataDefault;
		}
		if (attributeName == "tableName") {
			return this.tableName;
		}
		if (attributeName == "columnName") {
			return this.columnName;
		}
		return null;
	}

	/**
	 * Assigns the raw field for a mapped attribute name, bypassing fetch checks and change events;
	 * the value is cast to String, so a value of another type throws ClassCastException, and an
	 * unknown name changes nothing.
	 */
	@Override
	public void _persistence_set(String attributeName, Object value) {
		if (attributeName == "owner") {
			this.owner = (String) value;
			return;
		}
		if (attributeName == "nullable") {
			this.nullable = (String) value;
			return;
		}
		if (attributeName == "dataLength") {
			this.dataLength = (String) value;
			return;
		}
		if (attributeName == "dataScale") {
			this.dataScale = (String) value;
			return;
		}
		if (attributeName == "dataType") {
			this.dataType = (String) value;
			return;
		}
		if (attributeName == "dataPrecision") {
			this.dataPrecision = (String) value;
			return;
		}
		if (attributeName == "dataDefault") {
			this.dataDefault = (String) value;
			return;
		}
		if (attributeName == "tableName") {
			this.tableName = (String) value;
			return;
		}
		if (attributeName == "columnName") {
			this.columnName = (String) value;
		}
	}

	/**
	 * Every _persistence_get_ accessor checks the fetch group and then reads; every
	 * _persistence_set_ accessor checks for set, fires the change and only then assigns.
	 */
	public String _persistence_get_owner() {
		this._persistence_checkFetched("owner");
		return this.owner;
	}

	public void _persistence_set_owner(String owner) {
		this._persistence_checkFetchedForSet("owner");
		// The event has to fire before the assignment, while this.owner still holds the old value
		// that the listener receives.
		this._persistence_propertyChange("owner", this.owner, owner);
		this.owner = owner;
	}

	public String _persistence_get_nullable() {
		this._persistence_checkFetched("nullable");
		return this.nullable;
	}

	public void _persistence_set_nullable(String nullable) {
		this._persistence_checkFetchedForSet("nullable");
		this._persistence_propertyChange("nullable", this.nullable, nullable);
		this.nullable = nullable;
	}

	public String _persistence_get_dataLength() {
		this._persistence_checkFetched("dataLength");
		return this.dataLength;
	}

	public void _persistence_set_dataLength(String dataLength) {
		this._persistence_checkFetchedForSet("dataLength");
		this._persistence_propertyChange("dataLength", this.dataLength, dataLength);
		this.dataLength = dataLength;
	}

	public String _persistence_get_dataScale() {
		this._persistence_checkFetched("dataScale");
		return this.dataScale;
	}

	public void _persistence_set_dataScale(String dataScale) {
		this._persistence_checkFetchedForSet("dataScale");
		this._persistence_propertyChange("dataScale", this.dataScale, dataScale);
		this.dataScale = dataScale;
	}

	public String _persistence_get_dataType() {
		this._persistence_checkFetched("dataType");
		return this.dataType;
	}

	public void _persistence_set_dataType(String dataType) {
		this._persistence_checkFetchedForSet("dataType");
		this._persistence_propertyChange("dataType", this.dataType, dataType);
		this.dataType = dataType;
	}

	public String _persistence_get_dataPrecision() {
		this._persistence_checkFetched("dataPrecision");
		return this.dataPrecision;
	}

	public void _persistence_set_dataPrecision(String dataPrecision) {
		this._persistence_checkFetchedForSet("dataPrecision");
		this._persistence_propertyChange("dataPrecision", this.dataPrecision, dataPrecision);
		this.dataPrecision = dataPrecision;
	}

	public String _persistence_get_dataDefault() {
		this._persistence_checkFetched("dataDefault");
		return this.dataDefault;
	}

	public void _persistence_set_dataDefault(String dataDefault) {
		this._persistence_checkFetchedForSet("dataDefault");
		this._persistence_propertyChange("dataDefault", this.dataDefault, dataDefault);
		this.dataDefault = dataDefault;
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

	public String _persistence_get_columnName() {
		this._persistence_checkFetched("columnName");
		return this.columnName;
	}

	public void _persistence_set_columnName(String columnName) {
		this._persistence_checkFetchedForSet("columnName");
		this._persistence_propertyChange("columnName", this.columnName, columnName);
		this.columnName = columnName;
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
	 * Fires only when a listener is registered and the two values are different references.
	 * Setting the same String instance again sends nothing, while a change from null to "X" sends
	 * one event with old value null and new value "X".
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
	 * A null fetch group means every attribute counts as fetched; otherwise only the attributes
	 * that group contains.
	 */
	public boolean _persistence_isAttributeFetched(String attributeName) {
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attributeName);
	}

	/**
	 * For an attribute outside the fetch group, passes the entity and the name to
	 * EntityManagerImpl.processUnfetchedAttribute before the caller reads the field.
	 */
	public void _persistence_checkFetched(String attributeName) {
		if (!this._persistence_isAttributeFetched(attributeName)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
		}
	}

	/**
	 * Same test as for reads, but hands off through processUnfetchedAttributeForSet, because it
	 * runs before a write.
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
		// The unchecked cast is erased, so the original throwable propagates as is; the
		// RuntimeException return type is never produced and only lets callers write throw
		// sneakyThrow(ex).
		throw (T) t;
	}
}
