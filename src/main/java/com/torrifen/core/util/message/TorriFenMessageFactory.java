/*
 * Builds a TorriFenMessageCode. A caller takes a fresh instance, chains key, values, details, data
 * or exception, then calls getMessageCode. That call looks up the key's text in Spring's
 * MessageSource for the user's language and splits the text at '-' into code and message.
 */
package com.torrifen.core.util.message;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.spring.SpringUtils;
import com.torrifen.privilege.system.entity.SysUser;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 信息码工厂类
 *
 */
public class TorriFenMessageFactory {

	private String key;					// 字符码信息的key
	private String details;				// 详细信息
	private Object[] values;			// 动态值信息
	private Object data;				// 返回数据信息
	private Exception e;				// 异常信息

	// spring底层接口方法，用于获取properties中的信息码信息
	private MessageSource messageSource;

	/**
	 * Each instance fetches the MessageSource bean, so the Spring context must already be running
	 * when getInstance is called.
	 */
	private TorriFenMessageFactory(){
		// 通过spring的bean工具类获取底层实现类
		this.messageSource = SpringUtils.getBean(MessageSource.class);
	}

	// 获取工厂实例
	public static TorriFenMessageFactory getInstance(){
		return new TorriFenMessageFactory();
	}

	/**
	 * Each setter stores its value and returns this, so the setters can be chained in any order.
	 */
	public TorriFenMessageFactory key(String key){
		this.key = key;
		return this;
	}

	public TorriFenMessageFactory details(String details){
		this.details = details;
		return this;
	}

	public TorriFenMessageFactory values(Object[] values){
		this.values = values;
		return this;
	}

	public TorriFenMessageFactory data(Object data){
		this.data = data;
		return this;
	}

	public TorriFenMessageFactory exception(Exception e){
		this.e = e;
		return this;
	}

	public TorriFenMessageCode getMessageCode(){
		// When an exception is set, a blank key falls back to "exception" and the details gain the
		// root cause text, changing the fields in place.
		if(e != null) {

			// 不存在key时，设定默认值
			if(StringUtils.isBlank(key)){
				key = "exception";
			}

			// 将异常信息追加到详细信息中
			details = StringUtils.defaultIfEmpty(details, "") + getExceptionCause(e);
		}

		SysUser user = TorriFenUtils.getCurUser();
        // 默认根据spring-web提供的方法获取当前本地语言
		Locale locale = LocaleContextHolder.getLocale();

		// A user language of zh or en, in any letter case, overrides the request locale; any other
		// value, or no user, keeps the request locale.
		if (user != null) {
			if(StringUtils.equalsIgnoreCase(user.getLanguage(), "zh")){
				locale = Locale.SIMPLIFIED_CHINESE;
			} else if (StringUtils.equalsIgnoreCase(user.getLanguage(), "en")) {
				locale = Locale.US;
			}
		}

		// This three-argument getMessage has no default text, so an unknown key makes Spring throw
		// NoSuchMessageException.
		String message = messageSource.getMessage(key, values, locale);
		// Example: "200-Success" gives code 200 and message Success. Text with no '-' leaves the
		// message unset, and anything after a second '-' is dropped.
		String[] messageArr = message.split("-");

		TorriFenMessageCode messageCode = new TorriFenMessageCode();
		// 设定code
		messageCode.setCode(messageArr[0]);
		// 仅当存在“-”之后的部分时才设定信息
		if(messageArr.length >= 2){
			// 设定信息码的信息
			messageCode.setMessage(messageArr[1]);
		}
		// 设定信息码详细信息
		messageCode.setDetail(details);
		// 设定返回对象
		messageCode.setData(this.data);

		return messageCode;
	}

	/**
	 * 沿异常链循环获取最原始的异常信息
	 */
	private String getExceptionCause(Exception e){
        // Follows getCause to the last link of the chain and uses its message; with no cause, the
        // exception's own message is used.
        Throwable t = e.getCause();
        String cause;

        if(t != null){

            while(true){
				if(t.getCause() == null){
					cause = t.getMessage();
					break;
				}

				t = t.getCause();
			}
        } else {
            cause = e.getMessage();
        }

        return cause;
	}
}
