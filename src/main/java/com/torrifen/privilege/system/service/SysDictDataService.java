package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysDictData;

import java.util.List;

import org.springframework.cache.annotation.Cacheable;

/**
 * SysDictData Service
 *
 */
public interface SysDictDataService {


    /**
     * 查询SysDictData表用于列表显示
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 查询SysDictData表一条记录
     *
     * @param id
     * @return
     */
    SysDictData findOne(String id);


    /**
     * 删除多个
     *
     * @param sysDictDataLs
     */
    void removeAll(List<SysDictData> sysDictDataLs);


    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);


    /**
     * 保存多个
     *
     * @param sysDictDataLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysDictData> sysDictDataLs);

    /**
     * 保存一个
     *
     * @param sysDictData
     * @return
     */
    TorriFenMessageCode saveOne(SysDictData sysDictData);


    /**
     * 转换字典项
     *
     * @param dictType
     * @param dictValue
     * @return
     */
    @Cacheable(value = "SysDictDataOne")
    SysDictData findSysDictData(String dictType, String dictValue);

}
