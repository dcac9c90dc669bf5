package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.base.TorriFenTreeBean;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysOrgn;

import java.util.List;

/**
 * SysOrgn Service
 *
 */
public interface SysOrgnService {

    /**
     * 查询资料列表
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 查询资料一条记录
     *
     * @param id
     * @return
     */
    SysOrgn findOne(String id);


    /**
     * 保存单条记录
     *
     * @param sysOrgn
     */
    TorriFenMessageCode saveOne(SysOrgn sysOrgn);


    /**
     * 删除多个
     *
     * @param sysOrgnLs
     */
    void removeAll(List<SysOrgn> sysOrgnLs);

    /**
     * 删除一个
     *
     * @param orgnId
     */
    void remove(String orgnId);


    /**
     * 保存多个
     *
     * @param sysOrgnLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysOrgn> sysOrgnLs);


    /**
     * 取得机构树
     *
     * @return
     */
    TorriFenTreeBean findOrgnForTree();
}
