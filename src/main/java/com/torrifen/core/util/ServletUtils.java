/*
 * Returns the HTTP request that Spring's request context has bound to the current thread.
 */
package com.torrifen.core.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * servlet工具类
 */
public class ServletUtils {

    /**
     * 获取当前线程的请求
     *
     * @return
     */
    public static HttpServletRequest getRequest() {
        // Throws IllegalStateException when called on a thread with no bound request, and the cast
        // assumes a servlet request.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }
}
