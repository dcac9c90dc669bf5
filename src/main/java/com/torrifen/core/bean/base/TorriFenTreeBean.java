/*
 * Bundles one root TorriFenTreeDataBean with three string key lists for the checked, selected and
 * expanded state. Each field is null until its setter is called, and setters return this for
 * chaining.
 */
package com.torrifen.core.bean.base;

import java.io.Serializable;
import java.util.List;

public class TorriFenTreeBean implements Serializable {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;
	private TorriFenTreeDataBean treeData;
	/**
	 * The key lists are stored as given. Nothing here checks that they name keys present in
	 * treeData.
	 */
	private List<String> checkedKeys;
	private List<String> selectedKeys;
	private List<String> expandedKeys;
	
	public TorriFenTreeDataBean getTreeData() {
		return treeData;
	}
	public TorriFenTreeBean setTreeData(TorriFenTreeDataBean treeData) {
		this.treeData = treeData;
		return this;
	}
	public List<String> getCheckedKeys() {
		return checkedKeys;
	}
	public TorriFenTreeBean setCheckedKeys(List<String> checkedKeys) {
		this.checkedKeys = checkedKeys;
		return this;
	}
	public List<String> getSelectedKeys() {
		return selectedKeys;
	}
	public TorriFenTreeBean setSelectedKeys(List<String> selectedKeys) {
		this.selectedKeys = selectedKeys;
		return this;
	}
	
	public List<String> getExpandedKeys() {
		return expandedKeys;
	}
	
	public TorriFenTreeBean setExpandedKeys(List<String> expandedKeys) {
		this.expandedKeys = expandedKeys;
		return this;
	}
	
	
	
	
	

}
