package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.base.TorriFenRouterBean;
import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.base.TorriFenTreeBean;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.privilege.system.entity.SysPrivilege;
import com.torrifen.privilege.system.entity.SysUser;

import java.util.List;

/**
 * 系统权限服务
 *
 */
public interface SysPrivilegeService {


    /**
     * 用于列表显示Service
     *
     * @param query
     * @return
     */
    TorriFenTable find(TorriFenQuery query);


    /**
     * 功能权限findOne
     *
     * @param id
     * @return
     */
    SysPrivilege findOne(String id);


    /**
     * 保存一条
     *
     * @param sysPrivilege
     * @return
     */
    TorriFenMessageCode saveOne(SysPrivilege sysPrivilege);


    /**
     * 删除多个
     *
     * @param sysPrivilegeLs
     */
    void removeAll(List<SysPrivilege> sysPrivilegeLs);


    /**
     * 删除单个
     *
     * @param id
     */
    void remove(String id);


    /**
     * 保存多个
     *
     * @param sysPrivilegeLs
     * @return
     */
    TorriFenMessageCode saveAll(List<SysPrivilege> sysPrivilegeLs);


    /**
     * 取得PC端菜单
     *
     * @return
     */
    List<TorriFenRouterBean> findMyPCMenu();


    /**
     * 树形结构获取权限菜单
     *
     * @param user
     * @return
     */
    List<SysPrivilege> findPrivilegeForTree(SysUser user, String privilegeType, String state);


    /**
     * 取得当前用户所有权限Bean
     *
     * @return
     */
    TorriFenTreeBean findPrivilegeForTreeBean();


    /**
     * 根据用户取得菜单
     *
     * @param user
     * @param privilegeType
     * @param state
     * @return
     */
    List<SysPrivilege> findMenuByUserId(SysUser user, String privilegeType, String state);

    /**
     * 根据角色ID取得功能ID的集合
     *
     * @param roleId
     * @return
     */
    List<String> findPrivilegeByRoleId(String roleId);
}
