/*
 * Reads and writes SysConfig rows through JpaUtils and offers a cached lookup of one configuration
 * value by key. Lookup results sit in the "SysConfigValue" cache. Every write method clears that
 * whole cache, so the next lookup reads the database again.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysConfig;
import com.torrifen.privilege.system.service.SysConfigService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * SysConfig Service
 *
 */
@Component
public class SysConfigServiceImpl implements SysConfigService {

    /**
     * 查询列表
     */
    @Override
    public TorriFenTable find(TorriFenQuery query) {
        // The "1 = 1" lets each optional condition be appended with a leading "and", whether or
        // not any condition came before.
        String jpql = "select a from SysConfig a where 1 = 1\n";
        QueryParamLs paramLs = new QueryParamLs();
        // 查询条件anyQuery
        if (StringUtils.isNotEmpty(query.getStr("anyQuery"))) {
            jpql += "   and (a.configName like :anyQuery or a.configKey like :anyQuery or a.configType like :anyQuery)";
            // One parameter, wrapped in %, is bound once and used against name, key and type as a
            // substring match; for example "mail" finds the key "smtp.mail.host".
            paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
        }
        return JpaUtils.findAll(jpql, paramLs, query);
    }


    /**
     * 将一条资料取出来
     */
    @Override
    public SysConfig findOne(String id) {
        return JpaUtils.findById(SysConfig.class, id);
    }

    /**
     * 根据configKey取得configValue
     */
    @Cacheable(value = "SysConfigValue")
    @Override
    public String findSysConfigValue(String configKey) {
        // A null or empty key returns an empty string without running a query, and that result is
        // cached like any other.
        if (StringUtils.isEmpty(configKey)) {
            return StringUtils.EMPTY;
        }
        String jpql = "select a from SysConfig a where a.configKey = :configKey";
        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("configKey", configKey);
        List<SysConfig> sysConfigs = JpaUtils.findAll(jpql, paramLs);
        if (sysConfigs == null || sysConfigs.isEmpty()) {
            return StringUtils.EMPTY;
        } else {
            // If several rows share the key, the first row the query returns wins. No rows gives
            // an empty string, not null.
            return sysConfigs.get(0).getConfigValue();
        }
    }


    /**
     * 删除部分记录
     */
    @Transactional
    @CacheEvict(value = "SysConfigValue", allEntries = true)
    @Override
    public void removeAll(List<SysConfig> sysConfigLs) {
        for (SysConfig sysConfig : sysConfigLs) {
            JpaUtils.remove(SysConfig.class, sysConfig.getId());
        }
    }

    /**
     * 删除一条记录
     */
    @Transactional
    @CacheEvict(value = "SysConfigValue", allEntries = true)
    @Override
    public void remove(String id) {
        JpaUtils.remove(SysConfig.class, id);
    }

    /**
     * 保存一条记录
     */
    @Transactional
    @CacheEvict(value = "SysConfigValue", allEntries = true)
    @Override
    public TorriFenMessageCode saveOne(SysConfig sysConfig) {
        // An empty id marks a new row: a UUID is assigned before the insert, so the returned data
        // carries the new id. Otherwise the row is updated in place.
        if (StringUtils.isEmpty(sysConfig.getId())) {
            sysConfig.setId(TorriFenUtils.genUuid());
            JpaUtils.save(sysConfig);
        } else {
            JpaUtils.update(sysConfig);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysConfig).getMessageCode();
    }

    /**
     * 保存部分记录
     */
    @Transactional
    @CacheEvict(value = "SysConfigValue", allEntries = true)
    @Override
    public TorriFenMessageCode saveAll(List<SysConfig> sysConfigLs) {
        for (SysConfig sysConfig : sysConfigLs) {
            // This call is made on the object itself and does not pass through Spring's proxy. The
            // transaction and cache eviction of saveAll cover the whole loop, so an unchecked
            // exception on one item also rolls back the items saved before it.
            saveOne(sysConfig);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysConfigLs).getMessageCode();
    }
}
