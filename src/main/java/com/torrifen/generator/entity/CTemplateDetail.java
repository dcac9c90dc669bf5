/*
 * Maps the C_TEMPLATE_DETAIL table to a JPA entity on top of BaseEntity, with its own id and
 * string columns for detail name, templateId, detail content, source org id and remark. Reads and
 * writes follow the same path as the template entity: the public accessors call per-field methods
 * that check the inherited fetch group, and setters notify the inherited listener before storing.
 * The name-based get and set dispatch over the six declared fields and fall back to BaseEntity for
 * every other name.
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

@ApiModel("代码生成器-模板明细")
@Entity
@Table(name="C_TEMPLATE_DETAIL")
public class CTemplateDetail extends BaseEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking  {
	static final long serialVersionUID = 8481122097165520434L;
	
	@ApiModelProperty("ID")
	@Id
	@Column(name="ID")
	private String id;
	
	@ApiModelProperty("生成文件名称")
	@Column(name="DETAIL_NAME")
	private String detailName;
	
	/**
	 * A plain String column with no JPA association, so reading it yields only the stored key text
	 * and loads no other entity.
	 */
	@ApiModelProperty("模板组ID")
	@Column(name="TEMPLATE_ID")
	private String templateId;
	
	@ApiModelProperty("模板明细")
	@Column(name="DETAIL_CONTENT")
	private String detailContent;
	
	@ApiModelProperty("录入人部门ID")
	@Column(name="SOURCE_ORGN_ID")
	private String sourceOrgnId;
	
	@ApiModelProperty("备注")
	@Column(name="REMARK_TXT")
	private String remarkTxt;
	
	public String getId(){
		return _persistence_get_id();
	}
	public CTemplateDetail setId(String id){
		_persistence_set_id (id);
		return this;
	}
	
	public String getDetailName(){
		return _persistence_get_detailName();
	}
	public CTemplateDetail setDetailName(String detailName){
		_persistence_set_detailName (detailName);
		return this;
	}
	
	public String getTemplateId(){
		return _persistence_get_templateId();
	}
	public CTemplateDetail setTemplateId(String templateId){
		_persistence_set_templateId (templateId);
		return this;
	}
	
	public String getDetailContent(){
		return _persistence_get_detailContent();
	}
	public CTemplateDetail setDetailContent(String detailContent){
		_persistence_set_detailContent (detailContent);
		return this;
	}
	
	public String getRemarkTxt(){
		return _persistence_get_remarkTxt();
	}
	public CTemplateDetail setRemarkTxt(String remarkTxt){
		_persistence_set_remarkTxt (remarkTxt);
		return this;
	}
	
	public String getSourceOrgnId(){
		return _persistence_get_sourceOrgnId();
	}
	public CTemplateDetail setSourceOrgnId(String sourceOrgnId){
		_persistence_set_sourceOrgnId (sourceOrgnId);
		return this;
	}
	
	public CTemplateDetail() {
		super();
	}
	/**
	 * Each setter touches only its own field, so the call order, which differs from the
	 * declaration order, only affects the order of any change events. Getters on the source run
	 * their fetch checks, and a null source throws NullPointerException.
	 */
	public CTemplateDetail(CTemplateDetail cTemplateDetail) {
		this
			.setId (cTemplateDetail.getId())
			.setDetailName (cTemplateDetail.getDetailName())
			.setTemplateId (cTemplateDetail.getTemplateId())
			.setSourceOrgnId (cTemplateDetail.getSourceOrgnId())
			.setDetailContent (cTemplateDetail.getDetailContent())
			.setRemarkTxt (cTemplateDetail.getRemarkTxt())
		.setRecNam (cTemplateDetail.getRecNam())
		.setRecTim (cTemplateDetail.getRecTim())
		.setUpdNam (cTemplateDetail.getUpdNam())
		.setUpdTim (cTemplateDetail.getUpdTim());
	}
	/**
	 * The superclass reset runs before this class clears the same four inherited fields.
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
    return new CTemplateDetail();
  }
  

  /**
   * Tests the six declared names in turn with == and returns on the first hit; for example
   * "templateId" passes five failed tests before matching, and an unknown name reaches the
   * superclass.
   */
  public Object _persistence_get(String fieldName)
  {
    if (fieldName == "sourceOrgnId")
      return this.sourceOrgnId;
    if (fieldName == "detailContent")
      return this.detailContent;
    if (fieldName == "detailName")
      return this.detailName;
    if (fieldName == "remarkTxt")
      return this.remarkTxt;
    if (fieldName == "id")
      return this.id;
    if (fieldName == "templateId")
      return this.templateId;
    return super._persistence_get(fieldName);
  }
  

  /**
   * Each branch casts to String and returns, so a declared name never reaches BaseEntity; a
   * non-String value throws ClassCastException before the field changes.
   */
  public void _persistence_set(String fieldName, Object value)
  {
    if (fieldName == "sourceOrgnId") {
      this.sourceOrgnId = ((String)value);return;
    }
    if (fieldName == "detailContent") {
      this.detailContent = ((String)value);return;
    }
    if (fieldName == "detailName") {
      this.detailName = ((String)value);return;
    }
    if (fieldName == "remarkTxt") {
      this.remarkTxt = ((String)value);return;
    }
    if (fieldName == "id") {
      this.id = ((String)value);return;
    }
    if (fieldName == "templateId") {
      this.templateId = ((String)value);return;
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
  

  public String _persistence_get_detailContent()
  {
    _persistence_checkFetched("detailContent");
    return this.detailContent;
  }
  
  /**
   * The value may be large, but the setter does the same work as the others: check, notify, then
   * store. If the unfetched-attribute handling throws, no event fires and the field keeps its old
   * value.
   */
  public void _persistence_set_detailContent(String value)
  {
    _persistence_checkFetchedForSet("detailContent");
    _persistence_propertyChange("detailContent", this.detailContent, value);
    this.detailContent = value;
  }
  

  public String _persistence_get_detailName()
  {
    _persistence_checkFetched("detailName");
    return this.detailName;
  }
  
  public void _persistence_set_detailName(String value)
  {
    _persistence_checkFetchedForSet("detailName");
    _persistence_propertyChange("detailName", this.detailName, value);
    this.detailName = value;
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
  

  public String _persistence_get_templateId()
  {
    _persistence_checkFetched("templateId");
    return this.templateId;
  }
  
  /**
   * Updates only the key text, so pointing a detail at another templateId changes nothing on any
   * template object.
   */
  public void _persistence_set_templateId(String value)
  {
    _persistence_checkFetchedForSet("templateId");
    _persistence_propertyChange("templateId", this.templateId, value);
    this.templateId = value;
  }
}
