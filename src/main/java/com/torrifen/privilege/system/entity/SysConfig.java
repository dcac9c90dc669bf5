/*
 * JPA entity for the SYS_CONFIG table: one parameter record with a name, key, value, type and
 * remark, identified by a string ID. It extends BaseEntity, which provides the record and update
 * audit fields and a source organisation id. Each setter returns this, and the copy constructor
 * relies on that to copy every own and inherited field in one chained expression.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 参数配置表
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("参数配置表")
@Entity
@Table(name = "SYS_CONFIG")
public class SysConfig extends BaseEntity {

	/**
	 * String primary key with no generation strategy annotated, so a value has to be set before
	 * the entity is persisted.
	 */
	@ApiModelProperty(value = "主键")
	@Id
	@Column(name = "ID")
	private String id;
	
	@ApiModelProperty(value = "参数名称")
	@Column(name = "CONFIG_NAME")
	private String configName;

	@ApiModelProperty(value = "参数键名")
	@Column(name = "CONFIG_KEY")
	private String configKey;

	@ApiModelProperty(value = "参数键值")
	@Column(name = "CONFIG_VALUE")
	private String configValue;
	
	@ApiModelProperty(value = "参数类型")
	@Column(name = "CONFIG_TYPE")
	private String configType;

	@ApiModelProperty(value = "备注")
	@Column(name = "REMARK")
	private String remark;
	
	public String getId() {
		return id;
	}
	
	public SysConfig setId(String id) {
		this.id = id;
		return this;
	}

	public String getConfigName() {
		return configName;
	}
	
	public SysConfig setConfigName(String configName) {
		this.configName = configName;
		return this;
	}
	
	public String getConfigKey() {
		return configKey;
	}
	
	public SysConfig setConfigKey(String configKey) {
		this.configKey = configKey;
		return this;
	}

	public String getConfigValue() {
		return configValue;
	}
	
	public SysConfig setConfigValue(String configValue) {
		this.configValue = configValue;
		return this;
	}

	public String getConfigType() {
		return configType;
	}
	
	public SysConfig setConfigType(String configType) {
		this.configType = configType;
		return this;
	}

	public String getRemark() {
		return remark;
	}

	public SysConfig setRemark(String remark) {
		this.remark = remark;
		return this;
	}
	
	/**
	 * JPA needs a no-argument constructor to create entities when it loads rows.
	 */
	public SysConfig() { }
	
	/**
	 * The first six setters return SysConfig; from setRecNam on, the chain calls BaseEntity
	 * setters, so each of those must return an object that has the next setter. Field values are
	 * copied as references, and a null argument throws NullPointerException.
	 */
	public SysConfig(SysConfig sysConfig) {
		this.setId(sysConfig.getId()).setConfigName(sysConfig.getConfigName()).setConfigKey(sysConfig.getConfigKey())
		.setConfigValue(sysConfig.getConfigValue()).setConfigType(sysConfig.getConfigType())
		.setRemark(sysConfig.getRemark()).setRecNam(sysConfig.getRecNam()).setRecTim(sysConfig.getRecTim())
		.setUpdNam(sysConfig.getUpdNam()).setUpdTim(sysConfig.getUpdTim()).setSourceOrgnId(sysConfig.getSourceOrgnId());
	}
}
