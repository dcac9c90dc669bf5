/*
 * One node of a route tree. It holds a path, name, component and redirect, plus a
 * TorriFenRouterMetaBean for display settings. The children list holds nodes of this same type, so
 * routes can nest to any depth. Setters return this for chaining, and any field not set stays
 * null, children included.
 */
package com.torrifen.core.bean.base;

import java.io.Serializable;
import java.util.List;

public class TorriFenRouterBean implements Serializable {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;
	private String path;
	private String name;
	private String component;
	private String redirect;
	private TorriFenRouterMetaBean meta;
	private List<TorriFenRouterBean> children;

	public String getPath() {
		return path;
	}

	public TorriFenRouterBean setPath(String path) {
		this.path = path;
		return this;
	}

	public String getName() {
		return name;
	}

	public TorriFenRouterBean setName(String name) {
		this.name = name;
		return this;
	}

	public String getComponent() {
		return component;
	}

	
	public TorriFenRouterBean setComponent(String component) {
		this.component = component;
		return this;
	}
	
	public String getRedirect() {
        return redirect;
    }

    public TorriFenRouterBean setRedirect(String redirect) {
        this.redirect = redirect;
        return this;
    }

	public TorriFenRouterMetaBean getMeta() {
		return meta;
	}

	public TorriFenRouterBean setMeta(TorriFenRouterMetaBean meta) {
		this.meta = meta;
		return this;
	}

	public List<TorriFenRouterBean> getChildren() {
		return children;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show up in this
	 * node. A null list marks a node without children.
	 */
	public TorriFenRouterBean setChildren(List<TorriFenRouterBean> children) {
		this.children = children;
		return this;
	}
	
	
	

}
