/*
 * One node of a recursive tree. Each node has a title, key, value and icon, four boolean flags,
 * and a children list of the same type. checkable and selectable start true, while disableCheckbox
 * and disabled start false. A new node is therefore enabled, checkable and selectable until told
 * otherwise. Setters return this, so a node can be built as new
 * TorriFenTreeDataBean().setKey("1").setTitle("Root").
 */
package com.torrifen.core.bean.base;

import java.io.Serializable;
import java.util.List;

public class TorriFenTreeDataBean implements Serializable {
	private String title;
	/**
	* Value of treeNode.
	* Must be unique in the whole tree
	*/
	private String key;
	
	/**
	 * value is set separately from key, and neither is derived from the other.
	 */
	private String value;
	
	private String icon;
	/**
	* Whether can be checked
	*/
	private boolean checkable = true;
	/**
	* Whether disabled to be checked
	*/
	private boolean disableCheckbox;
	/**
	* Whether disabled
	*/
	private boolean disabled;
	/**
	* Whether can be selected
	*/
	private boolean selectable = true;
	/**
	* Children tree
	*/
	private List<TorriFenTreeDataBean> children;
	public String getTitle() {
		return title;
	}
	public TorriFenTreeDataBean setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getKey() {
		return key;
	}
	public TorriFenTreeDataBean setKey(String key) {
		this.key = key;
		return this;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public TorriFenTreeDataBean setValue(String value) {
		this.value = value;
		return this;
	}

	public String getIcon() {
		return icon;
	}
	public TorriFenTreeDataBean setIcon(String icon) {
		this.icon = icon;
		return this;
	}
	public boolean isCheckable() {
		return checkable;
	}
	public TorriFenTreeDataBean setCheckable(boolean checkable) {
		this.checkable = checkable;
		return this;
	}
	public boolean isDisableCheckbox() {
		return disableCheckbox;
	}
	public TorriFenTreeDataBean setDisableCheckbox(boolean disableCheckbox) {
		this.disableCheckbox = disableCheckbox;
		return this;
	}
	public boolean isDisabled() {
		return disabled;
	}
	public TorriFenTreeDataBean setDisabled(boolean disabled) {
		this.disabled = disabled;
		return this;
	}
	
	public boolean isSelectable() {
		return selectable;
	}
	
	public TorriFenTreeDataBean setSelectable(boolean selectable) {
		this.selectable = selectable;
		return this;
	}
	public List<TorriFenTreeDataBean> getChildren() {
		return children;
	}
	/**
	 * Stores the caller's list, not a copy. A null list leaves the node as a leaf.
	 */
	public TorriFenTreeDataBean setChildren(List<TorriFenTreeDataBean> children) {
		this.children = children;
		return this;
	}
	
	
	
	
	

}
