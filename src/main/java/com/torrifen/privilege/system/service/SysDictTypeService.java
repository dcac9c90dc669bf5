package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysDictType;

import java.util.List;

/**
 * SysDictType Service
 *
 */
public interface SysDictTypeService {


    /**
     * 查询列表
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 查询一条
     *
     * @param id
     * @return
     */
    SysDictType findOne(String id);


    /**
     * 保存一条记录
     *
     * @param sysDictType
     * @return
     */
    TorriFenMessageCode saveOne(SysDictType sysDictType);


    /**
     * 删除多个
     *
     * @param sysDictTypeLs
     */
    void removeAll(List<SysDictType> sysDictTypeLs);


    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);


    /**
     * 保存多个
     *
     * @param sysDictTypeLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysDictType> sysDictTypeLs);
}
