/*
 * JPA entity for the SYS_PRIVILEGE table; each row is one menu or permission node, with its place
 * in the tree, display texts, routing target, opening mode, icon, cache flag and sort order. A
 * transient child list lets callers return the nodes as a nested menu, and setters return this for
 * chaining.
 */
package com.torrifen.privilege.system.entity;

import com.torrifen.core.bean.base.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <p>
 * 权限表（菜单）
 * </p>
 */
@SuppressWarnings("serial")
@ApiModel("权限表")
@Entity
@Table(name = "SYS_PRIVILEGE")
public class SysPrivilege extends BaseEntity {

	/**
	 * A string key with no declared generation strategy; child nodes refer to it through parentId.
	 */
	@ApiModelProperty(value = "主键")
	@Id
	@Column(name = "ID")
	private String id;

	@ApiModelProperty(value = "上级权限ID（顶级为-1）")
	@Column(name = "PARENT_ID")
	private String parentId;

	@ApiModelProperty(value = "名称")
	@Column(name = "TEXT")
	private String text;

	@ApiModelProperty(value = "英文名称")
	@Column(name = "EN_TEXT")
	private String enText;

	/**
	 * This type and the state, open type and keep-alive fields are stored as text, so checks
	 * against them compare strings, not numbers.
	 */
	@ApiModelProperty(value = "权限类型（1=菜单）")
	@Column(name = "PRIVILEGE_TYPE")
	private String privilegeType;

	@ApiModelProperty(value = "状态（open=启用）")
	@Column(name = "STATE")
	private String state;

	@ApiModelProperty(value = "组件或http(s)地址")
	@Column(name = "URL")
	private String url;

	@ApiModelProperty(value = "路由地址")
	@Column(name = "PATH")
	private String path;

	@ApiModelProperty(value = "打开方式（2=外部链接）")
	@Column(name = "OPEN_TYPE")
	private String openType;

	@ApiModelProperty(value = "图标")
	@Column(name = "ICON_CLS")
	private String iconCls;

	@ApiModelProperty(value = "忽略keepAlive（1=忽略）")
	@Column(name = "IGNORE_KEEP_ALIVE")
	private String ignoreKeepAlive;

	/**
	 * An Integer, so ordering by it is numeric; it is null when unset.
	 */
	@ApiModelProperty(value = "排序")
	@Column(name = "SORTER")
	private Integer sorter;

	/**
	 * Transient: never read from or written to the table, and null until code assembles the tree.
	 */
	@Transient
	private List<SysPrivilege> children;

	public String getId() {
		return id;
	}

	public SysPrivilege setId(String id) {
		this.id = id;
		return this;
	}

	public String getParentId() {
		return parentId;
	}

	public SysPrivilege setParentId(String parentId) {
		this.parentId = parentId;
		return this;
	}

	public String getText() {
		return text;
	}

	public SysPrivilege setText(String text) {
		this.text = text;
		return this;
	}

	public String getEnText() {
		return enText;
	}

	public SysPrivilege setEnText(String enText) {
		this.enText = enText;
		return this;
	}

	public String getPrivilegeType() {
		return privilegeType;
	}

	public SysPrivilege setPrivilegeType(String privilegeType) {
		this.privilegeType = privilegeType;
		return this;
	}

	public String getState() {
		return state;
	}

	public SysPrivilege setState(String state) {
		this.state = state;
		return this;
	}

	public String getUrl() {
		return url;
	}

	public SysPrivilege setUrl(String url) {
		this.url = url;
		return this;
	}

	public String getPath() {
		return path;
	}

	public SysPrivilege setPath(String path) {
		this.path = path;
		return this;
	}

	public String getOpenType() {
		return openType;
	}

	public SysPrivilege setOpenType(String openType) {
		this.openType = openType;
		return this;
	}

	public String getIconCls() {
		return iconCls;
	}

	public SysPrivilege setIconCls(String iconCls) {
		this.iconCls = iconCls;
		return this;
	}

	public String getIgnoreKeepAlive() {
		return ignoreKeepAlive;
	}

	public SysPrivilege setIgnoreKeepAlive(String ignoreKeepAlive) {
		this.ignoreKeepAlive = ignoreKeepAlive;
		return this;
	}

	public Integer getSorter() {
		return sorter;
	}

	public SysPrivilege setSorter(Integer sorter) {
		this.sorter = sorter;
		return this;
	}

	public List<SysPrivilege> getChildren() {
		return children;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public SysPrivilege setChildren(List<SysPrivilege> children) {
		this.children = children;
		return this;
	}
}
