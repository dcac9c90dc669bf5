/*
 * Display settings attached to a route through TorriFenRouterBean.meta: title, keep-alive opt-out,
 * icon, iframe source and menu order. Setters return this so a meta bean can be built in one
 * chained expression.
 */
package com.torrifen.core.bean.base;

import java.io.Serializable;

public class TorriFenRouterMetaBean implements Serializable {
	
	
	private String title;
	/**
	* 忽略App.vue中的keepAlive配置
	*/
	private boolean ignoreKeepAlive = false;
	/**
	* 下方icon:只是部分示例
	* [TabsOutlined,ReloadOutlined,MoneyCollectOutlined,MonitorOutlined]
	*/
	private String icon;
	
	/**
	* iframe模式设置url,必须以http(s)开头
	*/
	private String frameSrc;
	/**
	* 菜单排序
	*/
	private int orderNo;
	public String getTitle() {
		return title;
	}
	public TorriFenRouterMetaBean setTitle(String title) {
		this.title = title;
		return this;
	}
	public boolean isIgnoreKeepAlive() {
		return ignoreKeepAlive;
	}
	/**
	 * ignoreKeepAlive stays false unless set to true here.
	 */
	public TorriFenRouterMetaBean setIgnoreKeepAlive(boolean ignoreKeepAlive) {
		this.ignoreKeepAlive = ignoreKeepAlive;
		return this;
	}
	public String getIcon() {
		return icon;
	}
	public TorriFenRouterMetaBean setIcon(String icon) {
		this.icon = icon;
		return this;
	}
	public String getFrameSrc() {
		return frameSrc;
	}
	/**
	 * Stores any string. Meeting the http(s) rule in the field comment is up to the caller.
	 */
	public TorriFenRouterMetaBean setFrameSrc(String frameSrc) {
		this.frameSrc = frameSrc;
		return this;
	}
	public int getOrderNo() {
		return orderNo;
	}
	/**
	 * orderNo is 0 when never set. Any int is accepted, negatives included.
	 */
	public TorriFenRouterMetaBean setOrderNo(int orderNo) {
		this.orderNo = orderNo;
		return this;
	}
	
	
	
	

}
