package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysUser;

import java.util.List;

/**
 * 系统用户服务
 */
public interface SysUserService {


    /**
     * 查询sysUserLs表用于列表显示
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 取得一条记录
     *
     * @param id
     * @return
     */
    SysUser findOne(String id);


    /**
     * 保存一条记录
     *
     * @param sysUser
     * @return
     */
    TorriFenMessageCode saveOne(SysUser sysUser);


    /**
     * 删除多个
     *
     * @param sysUserLs
     */
    void removeAll(List<SysUser> sysUserLs);


    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);


    /**
     * 保存多个
     *
     * @param sysUserLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysUser> sysUserLs);


    /**
     * 根据账号取得用户
     *
     * @param account
     * @return
     */
    SysUser findByAccount(String account);


    /**
     * 根据账号取得用户名
     *
     * @param account
     * @return
     */
    String findNameByAccount(String account);


    /**
     * 锁定用户
     *
     * @param userId
     */
    void sysUserLock(String userId);


}
