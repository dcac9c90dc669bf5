/*
 * Maps the C_TEMPLATE table to a JPA entity on top of BaseEntity, with an id key, a template name,
 * a source org id and a remark. Each getter and fluent setter goes through a per-field accessor
 * that checks the fetch group and, on a set, reports the change before storing the value. The
 * listener, fetch group, session and primary key state are inherited, and name-based reads and
 * writes fall back to BaseEntity for any name not declared here.
 */
package com.torrifen.generator.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@ApiModel(description="代码生成器-模板管理")
@Entity
@Table(name="C_TEMPLATE")
public class CTemplate extends BaseEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking  {
	static final long serialVersionUID = 7354488608081532496L;
	
	@ApiModelProperty("ID")
	@Id
	@Column(name="ID")
	private String id;
	
	@ApiModelProperty("模板名称")
	@Column(name="TEMPLATE_NAME")
	private String templateName;
	
	@ApiModelProperty("录入人部门ID")
	@Column(name="SOURCE_ORGN_ID")
	private String sourceOrgnId;
	
	@ApiModelProperty("备注")
	@Column(name="REMARK_TXT")
	private String remarkTxt;
	
	public String getId(){
		return _persistence_get_id();
	}
	public CTemplate setId(String id){
		_persistence_set_id (id);
		return this;
	}
	
	public String getTemplateName(){
		return _persistence_get_templateName();
	}
	public CTemplate setTemplateName(String templateName){
		_persistence_set_templateName (templateName);
		return this;
	}
	
	public String getSourceOrgnId(){
		return _persistence_get_sourceOrgnId();
	}
	public CTemplate setSourceOrgnId(String sourceOrgnId){
		_persistence_set_sourceOrgnId (sourceOrgnId);
		return this;
	}
	
	public String getRemarkTxt(){
		return _persistence_get_remarkTxt();
	}
	public CTemplate setRemarkTxt(String remarkTxt){
		_persistence_set_remarkTxt (remarkTxt);
		return this;
	}
	
	public CTemplate() {
		super();
	}
	/**
	 * Copies through the public setters, so each source getter runs its fetch check and each value
	 * goes through the change path on the new object. The strings are shared by reference, the
	 * runtime state is not copied, and a null argument throws NullPointerException at the first
	 * getter.
	 */
	public CTemplate(CTemplate cTemplate) {
		this
			.setId (cTemplate.getId())
			.setTemplateName (cTemplate.getTemplateName())
			.setSourceOrgnId (cTemplate.getSourceOrgnId())
			.setRemarkTxt (cTemplate.getRemarkTxt())
		.setRecNam (cTemplate.getRecNam())
		.setRecTim (cTemplate.getRecTim())
		.setUpdNam (cTemplate.getUpdNam())
		.setUpdTim (cTemplate.getUpdTim());
	}
	/**
	 * Runs the superclass reset first, then clears the inherited listener, fetch group, session
	 * and primary key itself.
	 */
	public Object _persistence_post_clone()
  {
    super._persistence_post_clone();
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    return this;
  }
  

  public Object _persistence_new(PersistenceObject original)
  {
    return new CTemplate();
  }
  

  /**
   * Matches the four declared names by reference and returns at the first match; any other name,
   * including a BaseEntity field, is answered by the superclass implementation.
   */
  public Object _persistence_get(String fieldName)
  {
    if (fieldName == "sourceOrgnId")
      return this.sourceOrgnId;
    if (fieldName == "templateName")
      return this.templateName;
    if (fieldName == "remarkTxt")
      return this.remarkTxt;
    if (fieldName == "id")
      return this.id;
    return super._persistence_get(fieldName);
  }
  

  /**
   * A matched name stores the value cast to String and returns early, so the superclass never sees
   * it; unmatched names are passed up.
   */
  public void _persistence_set(String fieldName, Object value)
  {
    if (fieldName == "sourceOrgnId") {
      this.sourceOrgnId = ((String)value);return;
    }
    if (fieldName == "templateName") {
      this.templateName = ((String)value);return;
    }
    if (fieldName == "remarkTxt") {
      this.remarkTxt = ((String)value);return;
    }
    if (fieldName == "id") {
      this.id = ((String)value);return;
    }
    super._persistence_set(fieldName, value);
  }
  

  public String _persistence_get_sourceOrgnId()
  {
    _persistence_checkFetched("sourceOrgnId");
    return this.sourceOrgnId;
  }
  
  public void _persistence_set_sourceOrgnId(String value)
  {
    _persistence_checkFetchedForSet("sourceOrgnId");
    _persistence_propertyChange("sourceOrgnId", this.sourceOrgnId, value);
    this.sourceOrgnId = value;
  }
  

  public String _persistence_get_templateName()
  {
    _persistence_checkFetched("templateName");
    return this.templateName;
  }
  
  public void _persistence_set_templateName(String value)
  {
    _persistence_checkFetchedForSet("templateName");
    _persistence_propertyChange("templateName", this.templateName, value);
    this.templateName = value;
  }
  

  public String _persistence_get_remarkTxt()
  {
    _persistence_checkFetched("remarkTxt");
    return this.remarkTxt;
  }
  
  public void _persistence_set_remarkTxt(String value)
  {
    _persistence_checkFetchedForSet("remarkTxt");
    _persistence_propertyChange("remarkTxt", this.remarkTxt, value);
    this.remarkTxt = value;
  }
  

  public String _persistence_get_id()
  {
    _persistence_checkFetched("id");
    return this.id;
  }
  
  public void _persistence_set_id(String value)
  {
    _persistence_checkFetchedForSet("id");
    _persistence_propertyChange("id", this.id, value);
    this.id = value;
  }
}
