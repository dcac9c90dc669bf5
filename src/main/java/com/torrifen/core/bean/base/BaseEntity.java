/*
 * Mapped superclass for database entities that adds audit columns: the source department, creator
 * and creation time, and last updater and update time. It also implements EclipseLink's weaving
 * interfaces by hand. Each public accessor routes through a matching _persistence_get_ or
 * _persistence_set_ method. That method first checks the fetch group, then sends a change event to
 * the listener, then assigns the field. The session, cache key, primary key, fetch group and REST
 * links are held in plain fields for EclipseLink to set. Transient extras carry ad hoc data
 * alongside a row. Timestamps are written to JSON in GMT+8 as yyyy-MM-dd HH:mm:ss.
 */
package com.torrifen.core.bean.base;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.torrifen.core.util.TorriFenUtils;

import io.swagger.annotations.ApiModelProperty;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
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
 * 基本数据库字段bean
 * @ClassName BaseEntity
 */
@MappedSuperclass
public class BaseEntity implements Serializable, Cloneable,  PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;
	
	/**
	 * 录入者所在部门
	 */
	@ApiModelProperty("录入人部门ID")
	@Column(name="SOURCE_ORGN_ID")
	private String sourceOrgnId;
	
	/**
	 * 创建人
	 */
	@Column(name="REC_NAM",updatable=false)
	private String recNam;
	
	/**
	 * 创建时间
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@Column(name="REC_TIM",updatable=false)
	private Timestamp recTim;

	
	/**
	 * 最后修改人
	 */
	@Column(name="UPD_NAM")
	private String updNam;
	
	/**
	 * 最后修改时间
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@Column(name="UPD_TIM")
	private Timestamp updTim;
	
	/**
	 * Read-only mapping: insertable and updatable are false, so JPA never writes this field and
	 * only reads fill it.
	 */
	@SuppressWarnings("all")
	@Column(name="UPD_TIM",insertable=false,updatable=false)
	private Long version;
	
	@Transient
	private Object _obj;
	@Transient
	private Map<String,Object> _map = new HashMap<>();
	@Transient
	private boolean _isCK;
	
	/**
	 * The nickname fields are transient. Their getters compute a value each time rather than
	 * returning what the setters stored.
	 */
	@Transient
	private String recNickName;
	
	@Transient
	private String updNickName;

	/**
	 * Default constructor.
	 */
	public BaseEntity() {
		super();
	}


	/**
	 * Public accessors go through the _persistence_ methods so that fetch-group checks and change
	 * events apply to ordinary bean access. Setters return this for chaining, for example
	 * setRecNam("a").setUpdNam("b").
	 */
	public String getSourceOrgnId() {
		return _persistence_get_sourceOrgnId();
	}

	
	public BaseEntity setSourceOrgnId(String sourceOrgnId) {
		this._persistence_set_sourceOrgnId(sourceOrgnId);
		return this;
	}


	public String getRecNam() {
		return _persistence_get_recNam();
	}


	public BaseEntity setRecNam(String recNam) {
		this._persistence_set_recNam(recNam);
		return this;
	}


	public Timestamp getRecTim() {
		return _persistence_get_recTim();
	}


	public BaseEntity setRecTim(Timestamp recTim) {
		_persistence_set_recTim(recTim);
		return this;
	}


	public String getUpdNam() {
		return _persistence_get_updNam();
	}


	public BaseEntity setUpdNam(String updNam) {
		this._persistence_set_updNam(updNam);
		return this;
	}


	public Timestamp getUpdTim() {
		return _persistence_get_updTim();
	}

	
	public BaseEntity setUpdTim(Timestamp updTim) {
		this._persistence_set_updTim(updTim);
		return this;
	}

	
	public Long getVersion() {
		return this._persistence_get_version();
	}


	
	public BaseEntity setVersion(Long version) {
		this._persistence_set_version(version);
		return this;
	}
	
	
	public Object get_obj() {
		return _obj;
	}


	
	public BaseEntity set_obj(Object _obj) {
		this._obj = _obj;
		return this;
	}


	public Map<String, Object> get_map() {
		return _map;
	}


	
	public BaseEntity set_map(Map<String, Object> _map) {
		this._map = _map;
		return this;
	}


	public boolean is_isCK() {
		return _isCK;
	}


	
	public BaseEntity set_isCK(boolean _isCK) {
		this._isCK = _isCK;
		return this;
	}


	
	public String getRecNickName() {
		// Looks up the nickname for the creator account on every call, reading recNam through the
		// fetch check first.
		return TorriFenUtils.getUserNickNameByAccount(this._persistence_get_recNam());
	}


	
	public BaseEntity setRecNickName(String recNickName) {
		this.recNickName = recNickName;
		return this;
	}


	
	public String getUpdNickName() {
		// Same lookup as getRecNickName, but keyed on the last updater account in updNam.
		return TorriFenUtils.getUserNickNameByAccount(this._persistence_get_updNam());
	}


	
	public BaseEntity setUpdNickName(String updNickName) {
		this.updNickName = updNickName;
		return this;
	}


	/**
	 * Called on a clone to detach it from the source entity's tracking. It nulls the listener,
	 * fetch group, session and primary key. The cache key is left as copied.
	 */
	public Object _persistence_post_clone() {
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    
    /**
     * Object.clone copies every field by reference. As a result, the clone shares its _map and
     * _obj instances with the original.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. Erasure makes the cast to T unchecked, so
     * checked exceptions escape too. The RuntimeException return type only lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw ((T) throwable);
    }

    
    /**
     * The transient keyword keeps these EclipseLink bookkeeping fields out of Java serialization.
     */
    protected transient Object _persistence_primaryKey;

    
    protected transient CacheKey _persistence_cacheKey;

    
    protected transient PropertyChangeListener _persistence_listener;

    
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    
    protected transient boolean _persistence_shouldRefreshFetchGroup;

    
    protected transient Session _persistence_session;

    @SuppressWarnings("rawtypes")
    protected transient List _persistence_relationshipInfo;

    protected transient Link _persistence_href;

    protected transient ItemLinks _persistence_links;

    
    public Object _persistence_getId() {
        return this._persistence_primaryKey;
    }

    
    public void _persistence_setId(Object id) {
        this._persistence_primaryKey = id;
    }

    
    public CacheKey _persistence_getCacheKey() {
        return this._persistence_cacheKey;
    }

    
    public void _persistence_setCacheKey(CacheKey key) {
        this._persistence_cacheKey = key;
    }

    
    public Object _persistence_new(PersistenceObject original) {
        // Builds a new empty BaseEntity; the original argument is not read.
        return new BaseEntity();
    }

    
    /**
     * Reads one of the six mapped fields by attribute name, directly, with no fetch check and no
     * change event. Any other name returns null.
     */
    public Object _persistence_get(String attribute) {
        if (attribute == "sourceOrgnId") {
            return this.sourceOrgnId;
        }
        if (attribute == "version") {
            return this.version;
        }
        if (attribute == "recTim") {
            return this.recTim;
        }
        if (attribute == "updNam") {
            return this.updNam;
        }
        if (attribute == "recNam") {
            return this.recNam;
        }
        if (attribute == "updTim") {
            return this.updTim;
        }
        return null;
    }

    
    /**
     * Writes a mapped field by attribute name with no fetch check and no change event. The value
     * is cast to the field's type, so a mismatched value throws ClassCastException. An unknown
     * name changes nothing.
     */
    public void _persistence_set(String attribute, Object value) {
        if (attribute == "sourceOrgnId") {
            this.sourceOrgnId = ((String)value);
        }
        if (attribute == "version") {
            this.version = ((Long)value);
        }
        if (attribute == "recTim") {
            this.recTim = ((Timestamp)value);
        }
        if (attribute == "updNam") {
            this.updNam = ((String)value);
        }
        if (attribute == "recNam") {
            this.recNam = ((String)value);
        }
        if (attribute == "updTim") {
            this.updTim = ((Timestamp)value);
        }
    }

    
    public String _persistence_get_sourceOrgnId() {
        // Each typed getter checks the fetch group before reading, so an attribute left out of a
        // partial fetch is handed to EclipseLink before the field is returned.
        this._persistence_checkFetched("sourceOrgnId");
        return this.sourceOrgnId;
    }

    
    public void _persistence_set_sourceOrgnId(String sourceOrgnId) {
        // The order matters here: the fetch check comes first, and the change event is fired
        // before the assignment so it can still carry the old value.
        this._persistence_checkFetchedForSet("sourceOrgnId");
        this._persistence_propertyChange("sourceOrgnId", this.sourceOrgnId, sourceOrgnId);
        this.sourceOrgnId = sourceOrgnId;
    }

    
    public Long _persistence_get_version() {
        this._persistence_checkFetched("version");
        return this.version;
    }

    
    public void _persistence_set_version(Long version) {
        this._persistence_checkFetchedForSet("version");
        this._persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    
    public Timestamp _persistence_get_recTim() {
        this._persistence_checkFetched("recTim");
        return this.recTim;
    }

    
    public void _persistence_set_recTim(Timestamp recTim) {
        this._persistence_checkFetchedForSet("recTim");
        this._persistence_propertyChange("recTim", this.recTim, recTim);
        this.recTim = recTim;
    }

    
    public String _persistence_get_updNam() {
        this._persistence_checkFetched("updNam");
        return this.updNam;
    }

    
    public void _persistence_set_updNam(String updNam) {
        this._persistence_checkFetchedForSet("updNam");
        this._persistence_propertyChange("updNam", this.updNam, updNam);
        this.updNam = updNam;
    }

    
    public String _persistence_get_recNam() {
        this._persistence_checkFetched("recNam");
        return this.recNam;
    }

    
    public void _persistence_set_recNam(String recNam) {
        this._persistence_checkFetchedForSet("recNam");
        this._persistence_propertyChange("recNam", this.recNam, recNam);
        this.recNam = recNam;
    }

    
    public Timestamp _persistence_get_updTim() {
        this._persistence_checkFetched("updTim");
        return this.updTim;
    }

    
    public void _persistence_set_updTim(Timestamp updTim) {
        this._persistence_checkFetchedForSet("updTim");
        this._persistence_propertyChange("updTim", this.updTim, updTim);
        this.updTim = updTim;
    }

    
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return this._persistence_listener;
    }

    
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    
    public void _persistence_propertyChange(String attribute, Object oldValue, Object newValue) {
        // An event fires only when a listener is attached and the two values differ by reference.
        // Replacing "a" with new String("a") still fires. Passing the same object, or null over
        // null, does not.
        if (_persistence_listener != null) {
            if (oldValue != newValue) {
                _persistence_listener.propertyChange(new PropertyChangeEvent(this, attribute, oldValue, newValue));
            }
        }
    }


    
    public Session _persistence_getSession() {
        return this._persistence_session;
    }

    
    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

    
    public FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
    }

    
    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    
    public boolean _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
    }

    
    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    
    public boolean _persistence_isAttributeFetched(String attribute) {
        // A null fetch group means the whole entity was loaded, so every attribute counts as
        // fetched. Otherwise the group must contain the name.
        return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
    }


    
    public void _persistence_checkFetched(String attribute) {
        // When the attribute was not fetched, this delegates to
        // EntityManagerImpl.processUnfetchedAttribute before the caller reads the field.
        if (!_persistence_isAttributeFetched(attribute)){
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    
    public void _persistence_checkFetchedForSet(String attribute) {
        // This is the write-side counterpart of _persistence_checkFetched, used by the typed
        // setters before they fire events and assign.
        if (!_persistence_isAttributeFetched(attribute)){
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    @SuppressWarnings("rawtypes")
	
    public List _persistence_getRelationships() {
        return this._persistence_relationshipInfo;
    }

    @SuppressWarnings("rawtypes")
	
    public void _persistence_setRelationships(List relationships) {
        this._persistence_relationshipInfo = relationships;
    }

    
    public Link _persistence_getHref() {
        return this._persistence_href;
    }

    
    public void _persistence_setHref(Link href) {
        this._persistence_href = href;
    }

    
    public ItemLinks _persistence_getLinks() {
        return this._persistence_links;
    }

    
    public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
    }

    
    public void _persistence_resetFetchGroup() {
    }
}
