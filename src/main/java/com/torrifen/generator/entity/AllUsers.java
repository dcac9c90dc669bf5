/*
 * Maps the ALL_USERS table to a JPA entity keyed by the string userId, with a username column, and
 * implements the EclipseLink hooks the persistence runtime calls on it. Public getters and fluent
 * setters route through per-field accessors: a read first checks that the attribute is in the
 * loaded fetch group, and a write also reports the old and new value to any registered change
 * listener before storing. The runtime can also read and write fields by name, clone instances,
 * and keep session, cache key, primary key and REST link state in the transient fields.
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
@Table(name="ALL_USERS")
public class AllUsers implements Serializable,Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	private static final long serialVersionUID = 1L;
	
	@Column(name="USERNAME")
	private String username;
	
	@Id
	@Column(name="USER_ID")
	private String userId;
	

	
	/**
	 * Set by the runtime; while it is null, setters store values without emitting change events.
	 */
	protected transient PropertyChangeListener _persistence_listener;
	/**
	 * Unlike the other bookkeeping fields this one is not transient, so the annotations keep it
	 * out of JPA and JAXB mapping but Java serialization still writes it; null means every
	 * attribute counts as fetched.
	 */
	@Transient
	  @XmlTransient
  protected org.eclipse.persistence.queries.FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	    protected transient Session _persistence_session;
	  /**
	   * Kept apart from userId: _persistence_getId returns this value, not the mapped column.
	   */
	  protected transient java.lang.Object _persistence_primaryKey;
	  protected transient org.eclipse.persistence.internal.identitymaps.CacheKey _persistence_cacheKey;
	protected transient java.util.List _persistence_relationshipInfo;
	  protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_href;
	protected transient org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_links;

	/**
	 * The no-arg constructor is what _persistence_new uses to create empty instances.
	 */
	public AllUsers(){
		
	}

	public String getUsername() {
		return _persistence_get_username();
	}

	public AllUsers setUsername(String username) {
		 _persistence_set_username(username);
		return this;
	}

	public String getUserId() {
		return _persistence_get_userId();
	}

	public AllUsers setUserId(String userId) {
		 _persistence_set_userId( userId);
		return this;
	}

	/**
	 * Clears the listener, fetch group, session and primary key that the shallow clone copied, so
	 * the copy neither reports changes to the source's listener nor shares its loading state; the
	 * cache key, relationship list and link fields keep their copied references.
	 */
	public Object _persistence_post_clone()
  {
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  

  /**
   * Object.clone copies every field by reference, including the transient ones, and
   * _persistence_post_clone then resets part of that state.
   */
  public Object _persistence_shallow_clone()
  {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException exception) {
      // Object.clone does not throw here because the class implements Cloneable; the throw keyword
      // ends this path for the compiler, since sneakyThrow never returns normally.
      throw sneakyThrow(exception);
    }
  }
  

  public Object _persistence_getId()
  {
    return this._persistence_primaryKey;
  }
  

  public void _persistence_setId(Object id)
  {
    this._persistence_primaryKey = id;
  }
  

  public CacheKey _persistence_getCacheKey()
  {
    return this._persistence_cacheKey;
  }
  
  public void _persistence_setCacheKey(CacheKey cacheKey)
  {
    this._persistence_cacheKey = cacheKey;
  }
  
  public Object _persistence_new(PersistenceObject original)
  {
    return new AllUsers();
  }
  

  /**
   * Reads the raw field with no fetch check. Names are compared with ==, so only the same String
   * instance as the literal matches, such as an interned constant; any other name yields null.
   */
  public Object _persistence_get(String fieldName)
  {
    if (fieldName == "userId")
      return this.userId;
    if (fieldName == "username")
      return this.username;
    return null;
  }
  

  /**
   * Writes the raw field with no fetch check or event. An unmatched name is ignored, and a
   * non-String value throws ClassCastException.
   */
  public void _persistence_set(String fieldName, Object value)
  {
    if (fieldName == "userId") {
      this.userId = (String)value;return;
    }
    if (fieldName == "username") {
      this.username = ((String)value);return;
    }
  }
  

  public String _persistence_get_userId()
  {
    _persistence_checkFetched("userId");
    return this.userId;
  }
  
  /**
   * The order matters: the fetch check runs first, the event is built while the field still holds
   * the old value, and only then is the field overwritten.
   */
  public void _persistence_set_userId(String value)
  {
    _persistence_checkFetchedForSet("userId");
    _persistence_propertyChange("userId", this.userId, value);
    this.userId = value;
  }
  

  public String _persistence_get_username()
  {
    _persistence_checkFetched("username");
    return this.username;
  }
  
  public void _persistence_set_username(String value)
  {
    _persistence_checkFetchedForSet("username");
    _persistence_propertyChange("username", this.username, value);
    this.username = value;
  }
  
  public PropertyChangeListener _persistence_getPropertyChangeListener()
  {
    return this._persistence_listener;
  }
  

  public void _persistence_setPropertyChangeListener(PropertyChangeListener listener)
  {
    this._persistence_listener = listener;
  }
  
  /**
   * Compares values by reference, so passing the same instance, or null to null, sends nothing,
   * while a new String with equal text still sends an event.
   */
  public void _persistence_propertyChange(String property, Object oldValue, Object newValue)
  {
    if (this._persistence_listener != null) {
      if (oldValue != newValue)
      {
        this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
      }
    }
  }
  
  public Session _persistence_getSession()
  {
    return this._persistence_session;
  }
  

  public void _persistence_setSession(Session session)
  {
    this._persistence_session = session;
  }
  
  public FetchGroup _persistence_getFetchGroup()
  {
    return this._persistence_fetchGroup;
  }
  

  public void _persistence_setFetchGroup(FetchGroup fetchGroup)
  {
    this._persistence_fetchGroup = fetchGroup;
  }
  

  public boolean _persistence_shouldRefreshFetchGroup()
  {
    return this._persistence_shouldRefreshFetchGroup;
  }
  
  public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup)
  {
    this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
  }
  
  public void _persistence_resetFetchGroup() {}
  
  /**
   * With no fetch group every attribute counts as loaded; with a group holding only userId, this
   * returns false for username.
   */
  public boolean _persistence_isAttributeFetched(String attribute)
  {
    return (this._persistence_fetchGroup == null) || (this._persistence_fetchGroup.containsAttributeInternal(attribute));
  }
  
  public void _persistence_checkFetched(String attribute)
  {
    if (!_persistence_isAttributeFetched(attribute))
      EntityManagerImpl.processUnfetchedAttribute(this, attribute);
  }
  
  public void _persistence_checkFetchedForSet(String attribute)
  {
    if (!_persistence_isAttributeFetched(attribute))
      EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
  }
  
  public List _persistence_getRelationships()
  {
    return this._persistence_relationshipInfo;
  }
  

  public void _persistence_setRelationships(List relationshipInfo)
  {
    this._persistence_relationshipInfo = relationshipInfo;
  }
  

  public Link _persistence_getHref()
  {
    return this._persistence_href;
  }
  

  public void _persistence_setHref(Link link)
  {
    this._persistence_href = link;
  }
  

  public ItemLinks _persistence_getLinks()
  {
    return this._persistence_links;
  }
  

  public void _persistence_setLinks(ItemLinks links)
  {
    this._persistence_links = links;
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked, so the exception is thrown unchanged; callers get T inferred as
    // RuntimeException and need no throws clause.
    throw (T) thrown;
  }
}
