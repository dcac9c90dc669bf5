/*
 * Maps each row of the ALL_CONS_COLUMNS table, which links a named constraint to one of its
 * columns, to an entity keyed by constraint name, owner and column name, with table name and
 * position as ordinary columns. Public getters and setters delegate to _persistence_get_ and
 * _persistence_set_ methods. These check the fetch group first, and on writes they notify the
 * change listener with the old and new values before assigning. The other _persistence_ members
 * hold the provider-attached id, cache key, session, fetch group and REST links, and two
 * name-driven methods read or write fields directly without any checks.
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
@Table(name = "ALL_CONS_COLUMNS")
public class AllConsColumns implements Serializable, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "CONSTRAINT_NAME")
    private String constraintName;
    
    @Id
    @Column(name = "OWNER")
    private String owner;
    
    @Column(name = "TABLE_NAME")
    private String tableName;
    
    @Id
    @Column(name = "COLUMN_NAME")
    private String columnName;
    
    /**
     * Mapped as a String, so comparisons are textual: "10" sorts before "2" under
     * String.compareTo.
     */
    @Column(name = "POSITION")
    private String position;

    
    /// Start of PersistenceWeaved Implementation


    protected transient Object _persistence_primaryKey;

    protected transient CacheKey _persistence_cacheKey;

    protected transient PropertyChangeListener _persistence_listener;

    /**
     * Not Java-transient like its neighbours, so serialization keeps it, but the two annotations
     * exclude it from the column mapping and from XML output.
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
     * _persistence_new calls this no-argument constructor to create empty copies.
     */
    public AllConsColumns() {
        super();
    }


    public String getOwner() {
        return _persistence_get_owner();
    }

    /**
     * Setters return this for chaining; each call still runs the fetch check and listener
     * notification for its own attribute.
     */
    public AllConsColumns setOwner(String owner) {
        this._persistence_set_owner(owner);
        return this;
    }


    public String getTableName() {
        return _persistence_get_tableName();
    }

    public AllConsColumns setTableName(String tableName) {
        this._persistence_set_tableName(tableName);
        return this;
    }


    public String getColumnName() {
        return _persistence_get_columnName();
    }

    public AllConsColumns setColumnName(String columnName) {
        this._persistence_set_columnName(columnName);
        return this;
    }


    public String getPosition() {
        return _persistence_get_position();
    }

    public AllConsColumns setPosition(String position) {
        this._persistence_set_position(position);
        return this;
    }


    public String getConstraintName() {
        return _persistence_get_constraintName();
    }

    /**
     * Goes through _persistence_set_constraintName, so the change to this key field is announced
     * to the listener like any other attribute.
     */
    public AllConsColumns setConstraintName(String constraintName) {
        this._persistence_set_constraintName(constraintName);
        return this;
    }


    /**
     * Drops the listener, fetch group, session and cached primary key from a copy so they are not
     * shared with the source. The cache key, relationships, links and refresh flag keep their
     * copied values.
     */
    public Object _persistence_post_clone() {
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    /**
     * A shallow field copy via Object.clone. Since the class implements Cloneable,
     * CloneNotSupportedException is not expected, but any throwable is passed on unchanged by
     * sneakyThrow.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object _persistence_getId() {
        return _persistence_primaryKey;
    }

    public void _persistence_setId(Object id) {
        _persistence_primaryKey = id;
    }

    public CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey key) {
        _persistence_cacheKey = key;
    }

    /**
     * Ignores source and always returns a blank instance.
     */
    public Object _persistence_new(PersistenceObject source) {
        return new AllConsColumns();
    }

    /**
     * Uses identity comparison, so a name matches only when it is the same interned literal;
     * "position" read from input at runtime would return null. No fetch check or event occurs.
     */
    public Object _persistence_get(String attributeName) {
        if (attributeName == "owner") {
            return owner;
        }
        if (attributeName == "constraintName") {
            return constraintName;
        }
        if (attributeName == "position") {
            return position;
        }
        if (attributeName == "tableName") {
            return tableName;
        }
        if (attributeName == "columnName") {
            return columnName;
        }

        return null;
    }

    /**
     * Writes the field with no fetch check and no listener event. A non-String value fails the
     * cast, and an unknown name is silently skipped.
     */
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "owner") {
            owner = (String)value;
            return;
        }
        if (attributeName == "constraintName") {
            constraintName = (String)value;
            return;
        }
        if (attributeName == "position") {
            position = (String)value;
            return;
        }
        if (attributeName == "tableName") {
            tableName = (String)value;
            return;
        }
        if (attributeName == "columnName") {
            columnName = (String)value;
            return;
        }

    }


    /**
     * Reads go through _persistence_checkFetched first, so an attribute not in the fetch group
     * reaches EntityManagerImpl.processUnfetchedAttribute before the field is returned.
     */
    public String _persistence_get_owner() {
        _persistence_checkFetched("owner");
        return owner;
    }

    public void _persistence_set_owner(String owner) {
        _persistence_checkFetchedForSet("owner");
        _persistence_propertyChange("owner", this.owner, owner);
        this.owner = owner;
    }


    public String _persistence_get_constraintName() {
        _persistence_checkFetched("constraintName");
        return constraintName;
    }

    public void _persistence_set_constraintName(String constraintName) {
        _persistence_checkFetchedForSet("constraintName");
        _persistence_propertyChange("constraintName", this.constraintName, constraintName);
        this.constraintName = constraintName;
    }


    public String _persistence_get_position() {
        _persistence_checkFetched("position");
        return position;
    }

    /**
     * The check comes first, then the event with the still-current field as oldValue, then the
     * assignment; for example, setting "1" over "1" held in a different object still fires,
     * because the test uses !=.
     */
    public void _persistence_set_position(String position) {
        _persistence_checkFetchedForSet("position");
        _persistence_propertyChange("position", this.position, position);
        this.position = position;
    }


    public String _persistence_get_tableName() {
        _persistence_checkFetched("tableName");
        return tableName;
    }

    public void _persistence_set_tableName(String tableName) {
        _persistence_checkFetchedForSet("tableName");
        _persistence_propertyChange("tableName", this.tableName, tableName);
        this.tableName = tableName;
    }


    public String _persistence_get_columnName() {
        _persistence_checkFetched("columnName");
        return columnName;
    }

    public void _persistence_set_columnName(String columnName) {
        _persistence_checkFetchedForSet("columnName");
        _persistence_propertyChange("columnName", this.columnName, columnName);
        this.columnName = columnName;
    }


    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    /**
     * Fires only when a listener exists and the two references differ; null to null, or the same
     * string object, produces no event.
     */
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if ((this._persistence_listener != null) && (oldValue != newValue)) {
            this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }


    public Session _persistence_getSession() {
        return _persistence_session;
    }

    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }


    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_resetFetchGroup() {

    }

    /**
     * With no fetch group the instance is treated as fully loaded; with one,
     * containsAttributeInternal decides.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return ((this._persistence_fetchGroup == null) || this._persistence_fetchGroup.containsAttributeInternal(attribute));
    }

    public void _persistence_checkFetched(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    /**
     * The write counterpart of _persistence_checkFetched, routed to
     * processUnfetchedAttributeForSet.
     */
    public void _persistence_checkFetchedForSet(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }


    public List _persistence_getRelationships() {
        return _persistence_relationshipInfo;
    }

    public void _persistence_setRelationships(List relationshipInfo) {
        _persistence_relationshipInfo = relationshipInfo;
    }


    public Link _persistence_getHref() {
        return _persistence_href;
    }

    public void _persistence_setHref(Link href) {
        _persistence_href = href;
    }

    public ItemLinks _persistence_getLinks() {
        return _persistence_links;
    }

    public void _persistence_setLinks(ItemLinks links) {
        _persistence_links = links;
    }

    /**
     * Type erasure makes the cast to T a no-op, letting a checked exception leave a method that
     * declares none. The declared return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t ) throws T  {
        throw (T)t;
    }

    /// End of PersistenceWeaved Implementation

}
