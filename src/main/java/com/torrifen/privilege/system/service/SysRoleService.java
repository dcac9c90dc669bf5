package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.RoleBean;
import com.torrifen.privilege.system.entity.SysRole;

import java.util.List;
import java.util.Map;

/**
 * 角色Service
 *
 */
public interface SysRoleService {


    /**
     * 记录列表
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 取得单条记录
     *
     * @param id
     * @return
     */
    SysRole findOne(String id);


    /**
     * 保存单一记录
     *
     * @param sysRole
     * @return
     */
    TorriFenMessageCode saveOne(SysRole sysRole);


    /**
     * 删除多个
     *
     * @param sysRoleLs
     */
    void removeAll(List<SysRole> sysRoleLs);


    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);


    /**
     * 保存多个
     *
     * @param sysRoleLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysRole> sysRoleLs);


    /**
     * 请求用户所有角色
     *
     * @param userId
     * @return
     */
    List<RoleBean> findRoleIdByUserId(String userId);


    /**
     * 判断当前用户是不是超级管理员
     *
     * @param userId
     * @return
     */
    boolean isSuperAdmin(String userId);


    /**
     * 保存角色权限
     *
     * @param param
     * @return
     */
    TorriFenMessageCode saveRolePrivilege(Map<String, Object> param);


    /**
     * 对用户表格进行打钩
     *
     * @param rows
     * @param roleBeans
     */
    void initCheckedRoleByUser(List<Object> rows, List<RoleBean> roleBeans);


    /**
     * 添加角色/用户关系
     *
     * @return
     */
    TorriFenMessageCode addRoleUser(String roleId, String userId);


    /**
     * 删除角色/用户关系
     *
     * @return
     */
    TorriFenMessageCode removeRoleUser(String roleId, String userId);

}
