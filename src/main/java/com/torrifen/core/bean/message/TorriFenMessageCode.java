/*
 * Serializable response envelope carrying a code, a message, a detail text and an arbitrary data
 * payload. The Swagger annotations only describe the fields for API documentation, and every
 * setter returns this, so a response can be assembled in one chain.
 */
package com.torrifen.core.bean.message;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 信息码：所有接口的统一返回格式
 */
@ApiModel("信息码")
public class TorriFenMessageCode implements Serializable {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "信息码")
	private String code;
	@ApiModelProperty(value = "信息")
	private String message;
	@ApiModelProperty(value = "详细信息")
	private String detail;
	/**
	 * Typed as Object so that any payload, such as a list or a single entity, can be carried; its
	 * serialized form depends on the runtime type.
	 */
	@ApiModelProperty(value = "返回数据")
	private Object data;

	public String getCode() {
		return code;
	}

	public TorriFenMessageCode setCode(String code) {
		this.code = code;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public TorriFenMessageCode setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getDetail() {
		return detail;
	}

	public TorriFenMessageCode setDetail(String detail) {
		this.detail = detail;
		return this;
	}

	public Object getData() {
		return data;
	}

	public TorriFenMessageCode setData(Object data) {
		this.data = data;
		return this;
	}
}
