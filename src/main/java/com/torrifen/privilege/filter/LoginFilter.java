/*
 * Extends Shiro's form authentication filter so that access also requires a current user.
 */
package com.torrifen.privilege.filter;

import com.torrifen.core.util.TorriFenUtils;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.shiro.web.filter.authc.FormAuthenticationFilter;

/**
 * api/login/**的过滤器：登录成功（shiro认证通过且session中有登录用户）才能访问，否则转到登录地址
 */
public class LoginFilter extends FormAuthenticationFilter {

    @Override
    protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
        // Short-circuits: the current-user lookup runs only after Shiro reports the subject as
        // allowed, and a false result triggers the parent's denied handling.
        return super.isAccessAllowed(request, response, mappedValue) && TorriFenUtils.getCurUser() != null;
    }
}
