/*
 * Gives code outside the container access to beans through a static ApplicationContext, which is
 * captured when Spring initializes this component.
 */
package com.torrifen.core.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * spring工具类：在非spring管理的类中取得bean
 */
@Component
public class SpringUtils implements ApplicationContextAware {

    /**
     * Stays null until the container calls setApplicationContext, so getBean calls made before
     * then throw NullPointerException.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        SpringUtils.applicationContext = context;
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }

    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }
}
