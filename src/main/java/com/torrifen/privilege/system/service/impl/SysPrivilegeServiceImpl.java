/*
 * Serves menu privileges through filtered search, id lookup, deletion, saving that either inserts
 * or updates, and per-user menu retrieval shaped as front-end router beans or as a selectable
 * tree. findMenuByUserId gathers the rows a user may see with a hierarchical query that also pulls
 * in every ancestor of a granted row. findPrivilegeForTree links that flat, ordered list into a
 * tree under parent id "-1", and buildRouter or buildMenuTree then convert it recursively, picking
 * English or default titles from the current user's language. Grants are read through
 * sys_role_privilege and sys_user_role.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenRouterBean;
import com.torrifen.core.bean.base.TorriFenRouterMetaBean;
import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.base.TorriFenTreeBean;
import com.torrifen.core.bean.base.TorriFenTreeDataBean;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysPrivilege;
import com.torrifen.privilege.system.entity.SysRole;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.SysPrivilegeService;
import com.torrifen.privilege.system.service.SysRoleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 菜单业务实现类
 */
@Component
public class SysPrivilegeServiceImpl implements SysPrivilegeService {

    /**
     * Used only by findPrivilegeByRoleId to load a role and test its super-admin flag.
     */
    @Autowired
    private SysRoleService sysRoleService;

    @Override
    public TorriFenTable find(TorriFenQuery query) {
        // "where 1=1" lets each optional filter append with "and"; menuName matches as a substring
        // of either text or enText.
        String jpql = "select a from SysPrivilege a where 1=1 \n";
        QueryParamLs paramLs = new QueryParamLs();
        if(StringUtils.isNotEmpty(query.getStr("parentId"))){
            jpql += "   and a.parentId = :parentId";
            paramLs.addParam("parentId",query.getStr("parentId"));
        }
        if(StringUtils.isNotEmpty(query.getStr("menuName"))){
            jpql += "   and (a.text like :menuName or a.enText like :menuName)";
            paramLs.addParam("menuName","%" + query.getStr("menuName") + "%");
        }
        if(StringUtils.isNotEmpty(query.getStr("state"))){
            jpql += "   and a.state = :state";
            paramLs.addParam("state",query.getStr("state"));
        }
        return JpaUtils.findAll(jpql,paramLs, query);
    }


    @Override
    public SysPrivilege findOne(String privilegeId) {
        return JpaUtils.findById(SysPrivilege.class, privilegeId);
    }

    @Transactional
    @Override
    public void removeAll(List<SysPrivilege> sysPrivileges) {
        for(SysPrivilege sysPrivilege : sysPrivileges){
            // Rows are deleted directly by id, with no check for child privileges, inside one
            // transaction.
            JpaUtils.remove(SysPrivilege.class,sysPrivilege.getId());
        }
    }

    @Transactional
    @Override
    public void remove(String privilegeId) {
        JpaUtils.remove(SysPrivilege.class,privilegeId);
    }

    @Transactional
    @Override
    public TorriFenMessageCode saveOne(SysPrivilege sysPrivilege) {
        // Empty id means insert with a fresh UUID; otherwise the entity is updated as given.
        if(StringUtils.isEmpty(sysPrivilege.getId())){
            sysPrivilege.setId(TorriFenUtils.genUuid());
            JpaUtils.save(sysPrivilege);
        }else{
            JpaUtils.update(sysPrivilege);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysPrivilege).getMessageCode();
    }

    @Transactional
    @Override
    public TorriFenMessageCode saveAll(List<SysPrivilege> sysPrivileges) {
        for(SysPrivilege sysPrivilege : sysPrivileges){
            saveOne(sysPrivilege);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysPrivileges).getMessageCode();
    }

    @Override
    public List<TorriFenRouterBean> findMyPCMenu() {
        // Only type "1" privileges in state "open" become router entries for the current user.
        List<SysPrivilege> sysPrivileges = findPrivilegeForTree(TorriFenUtils.getCurUser(),"1","open");
        return buildRouter(sysPrivileges);
    }

    @Override
    public TorriFenTreeBean findPrivilegeForTreeBean() {
        // Empty type and state disable both filters; passing null user privileges leaves
        // checkedKeys unset.
        List<SysPrivilege> sysPrivileges = findPrivilegeForTree(TorriFenUtils.getCurUser(),"","");
        return buildMenuTree(sysPrivileges,null);
    }

    @Override
    public List<SysPrivilege> findPrivilegeForTree(SysUser user,String privilegeType,String state) {
        // Top-level entries are rows whose parentId is "-1"; rows whose parent is absent from the
        // list are unreachable and dropped.
        return getChildPerms(findMenuByUserId(user,privilegeType, state),"-1");
    }

    /**
     * 根据用户查询菜单
     * @param user 用户
     * @return 菜单列表
     */
    @Override
    public List<SysPrivilege> findMenuByUserId(SysUser user,String privilegeType,String state) {
        Assert.notNull(user,"用户为空");
        // This inner query selects ids of directly matching privileges; below it becomes the start
        // set of a hierarchical query.
        String sql = "select a.id from sys_privilege a where 1 = 1 \n";
        QueryParamLs paramLs = new QueryParamLs();
        if(StringUtils.isNotEmpty(state)){
            sql+="and a.state = ?state\n";
            paramLs.addParam("state",state);
        }
        if(StringUtils.isNotEmpty(privilegeType)){
            sql+="and a.privilege_type = ?privilegeType\n";
            paramLs.addParam("privilegeType",privilegeType);
        }
        List<SysPrivilege> sysPrivileges = new ArrayList<>();
        List<String> roleIds = user.getRoleIds();
        // Super-admins skip the grant filter and see every privilege matching state and type;
        // other users without roles get an empty list without any query.
        if(!user.isSuperAdmin()){
            if(roleIds == null || roleIds.isEmpty()){
                return sysPrivileges;
            }else{
                // Grants are joined through sys_user_role by user id, so roleIds on the user
                // object only decide whether to query at all.
                sql+="   and a.id in(\n" +
                        "   select r.privilege_id from sys_role_privilege r \n" +
                        "   where r.role_id in (select s.role_id from sys_user_role s where s.user_id = ?userId))\n";
                paramLs.addParam("userId",user.getUserId());
            }
        }
        // From each matched id, CONNECT BY PRIOR t.parent_id = t.id climbs to every ancestor, so
        // parent menus appear even when only a child was granted, and unfiltered by state or type;
        // distinct removes shared ancestors. Example: granting only C, under B under A, returns A,
        // B and C.
        sql = "select distinct * from sys_privilege t start with t.id in ( \n" + sql + " )\n";
        sql+= " connect by prior t.parent_id = t.id \n";
        // Ordering by parent_id then sorter keeps siblings in sorter order once getChildPerms
        // links them.
        sql+= " order by t.parent_id, t.sorter";
        sysPrivileges = JpaUtils.findBySql(sql, paramLs, SysPrivilege.class);
        return sysPrivileges;
    }

    @Override
    public List<String> findPrivilegeByRoleId(String roleId) {
        // A blank role id returns an empty list without loading the role.
        if(StringUtils.isBlank(roleId)){
            return new ArrayList<>();
        }else{
            SysRole sysRole = sysRoleService.findOne(roleId);
            String jpql = "select a.id from SysPrivilege a \n";
            QueryParamLs paramLs = new QueryParamLs();
            // Only a role whose isSuperAdmin is "1" receives every privilege id; any other role
            // gets only the ids linked to it in SysRolePrivilege.
            if(ObjectUtils.notEqual("1", sysRole.getIsSuperAdmin())){
                jpql+= "   where a.id in(\n" +
                        "   select r.sysRolePrivilegePK.privilegeId from SysRolePrivilege r \n" +
                        "   where r.sysRolePrivilegePK.roleId = :roleId)\n";
                paramLs.addParam("roleId",roleId);
            }
            jpql+= " order by a.parentId, a.sorter";
            return JpaUtils.findAll(jpql,paramLs);
        }
    }

    /**
     * 根据所有权限变成权限树
     *
     * @param sysPrivileges 权限树
     * @param parentId      父节点
     * @return 树结构
     */
    private List<SysPrivilege> getChildPerms(List<SysPrivilege> sysPrivileges, String parentId) {
        // Each row whose parentId equals parentId becomes a root with its subtree filled by
        // recursionFn; roots keep the input order.
        List<SysPrivilege> returnList = new ArrayList<>();
        for (SysPrivilege sysPrivilege : sysPrivileges) {
            if(ObjectUtils.equals(sysPrivilege.getParentId(),parentId)){
                recursionFn(sysPrivileges,sysPrivilege);
                returnList.add(sysPrivilege);
            }
        }
        return returnList;
    }

    /**
     * Sets children to all rows naming this node as parent, then descends only into children that
     * have their own; leaves keep the children value the entity already held, and a parent-id
     * cycle would recurse without end.
     */
    private void recursionFn(List<SysPrivilege> sysPrivileges, SysPrivilege sysPrivilege) {
        List<SysPrivilege> childList = getChildList(sysPrivileges,sysPrivilege);
        sysPrivilege.setChildren(childList);
        for(SysPrivilege tChild : childList){
            if(hasChild(sysPrivileges,tChild)){
                recursionFn(sysPrivileges,tChild);
            }
        }
    }

    private List<SysPrivilege> getChildList(List<SysPrivilege> sysPrivileges, SysPrivilege sysPrivilege) {
        List<SysPrivilege> tList = new ArrayList<>();
        for(SysPrivilege n : sysPrivileges){
            if(ObjectUtils.equals(n.getParentId(),sysPrivilege.getId())){
                tList.add(n);
            }
        }
        return tList;
    }

    private boolean hasChild(List<SysPrivilege> sysPrivileges, SysPrivilege sysPrivilege) {
        return getChildList(sysPrivileges, sysPrivilege).size() > 0;
    }

    private List<TorriFenRouterBean> buildRouter(List<SysPrivilege> sysPrivileges) {
        List<TorriFenRouterBean> routerBeans = new ArrayList<>();
        if(sysPrivileges != null){
            for(SysPrivilege sysPrivilege : sysPrivileges){
                TorriFenRouterBean bean = new TorriFenRouterBean();
                TorriFenRouterMetaBean metaBean = new TorriFenRouterMetaBean();
                if(StringUtils.indexOfIgnoreCase(sysPrivilege.getUrl(),"http://") == 0
                        ||StringUtils.indexOfIgnoreCase(sysPrivilege.getUrl(),"https://") == 0){
                    // With openType "2" the external URL itself becomes the route path; otherwise
                    // the configured path stays and the URL goes to frameSrc.
                    if(ObjectUtils.equals(sysPrivilege.getOpenType(),"2")){
                        bean.setPath(sysPrivilege.getUrl());
                    }else{
                        bean.setPath(sysPrivilege.getPath());
                        metaBean.setFrameSrc(sysPrivilege.getUrl());
                    }
                }else {
                    bean.setPath(sysPrivilege.getPath());
                    // Top-level internal entries use url as component, or "LAYOUT" when empty, and
                    // get a leading "/" unless openType is "2"; e.g. path "system", empty url,
                    // null openType give "/system" and "LAYOUT".
                    if(ObjectUtils.equals("-1",sysPrivilege.getParentId())){
                        bean.setComponent(StringUtils.defaultIfEmpty(sysPrivilege.getUrl(),"LAYOUT"));
                        if(ObjectUtils.notEqual(sysPrivilege.getOpenType(),"2")){
                            bean.setPath("/" + bean.getPath());
                        }
                    }else{
                        bean.setComponent(sysPrivilege.getUrl());
                    }
                }
                // name always comes from the configured path, even when the route path is an
                // external URL or was prefixed with "/".
                bean.setName(sysPrivilege.getPath());
                // ignoreKeepAlive is true only for the value "1"; null or anything else gives
                // false.
                metaBean.setIcon(sysPrivilege.getIconCls())
                        .setIgnoreKeepAlive(ObjectUtils.equals("1",sysPrivilege.getIgnoreKeepAlive()))
                        .setOrderNo(sysPrivilege.getSorter());
                String title = sysPrivilege.getText();
                // English users (language "en", any case) get enText; requireNonNull throws
                // NullPointerException when there is no current user.
                if(StringUtils.equalsIgnoreCase(Objects.requireNonNull(TorriFenUtils.getCurUser()).getLanguage(), "en")){
                    title = sysPrivilege.getEnText();
                }
                metaBean.setTitle(title);
                bean.setMeta(metaBean);
                // A null children list converts to an empty router list.
                bean.setChildren(buildRouter(sysPrivilege.getChildren()));
                routerBeans.add(bean);
            }
        }
        return routerBeans;
    }

    /**
     * 构建权限树
     *
     * @param sysPrivilegeTree 权限树
     * @return 结果
     */
    private TorriFenTreeBean buildMenuTree(List<SysPrivilege> sysPrivilegeTree, List<SysPrivilege> userSysPrivileges) {
        TorriFenTreeBean torriFenTreeBean = new TorriFenTreeBean();
        List<String> checkedKeys = new ArrayList<>();
        // checkedKeys are set only when user privileges are given and non-empty.
        if (userSysPrivileges != null && !userSysPrivileges.isEmpty()) {
            for (SysPrivilege sysPrivilege : userSysPrivileges) {
                checkedKeys.add(sysPrivilege.getId());
            }
            torriFenTreeBean.setCheckedKeys(checkedKeys);
        }
        TorriFenTreeDataBean torriFenTreeDataBean = new TorriFenTreeDataBean();
        // The synthetic root's key "-1" equals the parentId of top-level privileges, so the real
        // tree hangs beneath it.
        torriFenTreeDataBean.setKey("-1");
        torriFenTreeDataBean.setValue("-1");
        torriFenTreeDataBean.setTitle("权限树");
        torriFenTreeDataBean.setIcon("ant-design:partition-outlined");
        torriFenTreeDataBean.setChildren(buildMenuTreeData(sysPrivilegeTree));
        torriFenTreeBean.setTreeData(torriFenTreeDataBean);
        return torriFenTreeBean;
    }

    private List<TorriFenTreeDataBean> buildMenuTreeData(List<SysPrivilege> sysPrivilegeTree) {
        List<TorriFenTreeDataBean> torriFenTreeDataBeans = new ArrayList<>();
        if(sysPrivilegeTree != null){
            for(SysPrivilege sysPrivilege : sysPrivilegeTree){
                TorriFenTreeDataBean torriFenTreeDataBean = new TorriFenTreeDataBean();
                String title = sysPrivilege.getText();
                // Same language rule as buildRouter: enText for "en" users, and a missing current
                // user throws NullPointerException.
                if(StringUtils.equalsIgnoreCase(Objects.requireNonNull(TorriFenUtils.getCurUser()).getLanguage(), "en")){
                    title = sysPrivilege.getEnText();
                }
                torriFenTreeDataBean.setTitle(title);
                torriFenTreeDataBean.setKey(sysPrivilege.getId());
                torriFenTreeDataBean.setValue(sysPrivilege.getId());
                torriFenTreeDataBean.setIcon(sysPrivilege.getIconCls());
                // Null children, as on leaves, give an empty list; each node also carries its icon
                // class.
                torriFenTreeDataBean.setChildren(buildMenuTreeData(sysPrivilege.getChildren()));
                torriFenTreeDataBeans.add(torriFenTreeDataBean);
            }
        }
        return torriFenTreeDataBeans;
    }
}
