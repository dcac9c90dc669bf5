/*
 * Unchecked business exception whose message becomes the detail text of a message code built from
 * the key "exception" through the message factory's fluent chain.
 */
package com.torrifen.core.bean.base;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;

/**
 * 业务运行时异常，由GlobalExceptionHandler转换为信息码
 */
public class TorriFenRunTimeException extends RuntimeException {
	/** 
	 * serialVersionUID
	 */ 
	private static final long serialVersionUID = 1L;

	/**
	 * The message given here is what genMsg later places in the detail field.
	 */
	public TorriFenRunTimeException(String message) {
		super(message);
	}

	/**
	 * 生成信息码：异常信息码，异常信息作为详细信息
	 */
	public TorriFenMessageCode genMsg() {
		return TorriFenMessageFactory.getInstance().key("exception").details(getMessage()).getMessageCode();
	}
}
