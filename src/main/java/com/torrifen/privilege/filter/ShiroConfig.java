/*
 * Wires Shiro with three pieces: a realm that checks passwords with MD5 hash matching, a path
 * chain that guards one prefix and leaves the rest open, and the filter bean that does the
 * guarding.
 */
package com.torrifen.privilege.filter;

import javax.servlet.Filter;

import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.spring.web.config.DefaultShiroFilterChainDefinition;
import org.apache.shiro.spring.web.config.ShiroFilterChainDefinition;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * shiro设定：UserRealm以MD5(hex)校验密码，api/login/**需要登录(LoginFilter)
 */
@Configuration
public class ShiroConfig {

    @Bean
    public Realm userRealm() {
        UserRealm userRealm = new UserRealm();
        // The matcher hashes the submitted password with MD5 before comparing it with the
        // credentials the realm returns.
        userRealm.setCredentialsMatcher(new HashedCredentialsMatcher("MD5"));
        return userRealm;
    }

    @Bean
    public ShiroFilterChainDefinition shiroFilterChainDefinition() {
        DefaultShiroFilterChainDefinition chainDefinition = new DefaultShiroFilterChainDefinition();
        chainDefinition.addPathDefinition("/api/login/**", "login");
        chainDefinition.addPathDefinition("/**", "anon");
        return chainDefinition;
    }

    @Bean
    public Filter login() {
        return new LoginFilter();
    }

    /**
     * LoginFilter只在shiro的过滤链中使用
     */
    @Bean
    public FilterRegistrationBean<Filter> loginRegistration(Filter login) {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>(login);
        // Disabled so that Spring Boot does not also register the filter for every request outside
        // the Shiro chain.
        registration.setEnabled(false);
        return registration;
    }
}
