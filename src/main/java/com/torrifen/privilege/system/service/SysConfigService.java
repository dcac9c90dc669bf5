package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysConfig;

import java.util.List;

import org.springframework.cache.annotation.Cacheable;

/**
 * 系统配置Service
 *
 */
public interface SysConfigService {


    /**
     * 查询SysConfig表用于列表显示
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 查询SysConfig表一条记录
     *
     * @param id
     * @return
     */
    SysConfig findOne(String id);

    /**
     * 保存一条
     *
     * @param sysConfig
     * @return
     */
    TorriFenMessageCode saveOne(SysConfig sysConfig);


    /**
     * 查询系统配置
     *
     * @param configKey
     * @return
     */
    @Cacheable(value = "SysConfigValue")
    String findSysConfigValue(String configKey);


    /**
     * 删除多个
     *
     * @param sysConfigLs
     */
    void removeAll(List<SysConfig> sysConfigLs);

    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);

    /**
     * 保存多个
     *
     * @param sysConfigLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysConfig> sysConfigLs);
}
