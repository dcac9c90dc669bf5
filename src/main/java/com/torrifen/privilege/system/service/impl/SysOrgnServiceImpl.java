/*
 * Manages the organisation hierarchy in SysOrgn rows through filtered search, lookup by id,
 * guarded deletion, saving that either inserts or updates, and building the whole hierarchy as a
 * tree bean. Inserting a new organisation first reads its parent to derive the ancestor path and a
 * company id. Deletion runs count queries for child organisations and attached users before
 * removing the row. The tree is built in memory: all rows are loaded once, linked by matching
 * parentId to id, then converted recursively into tree data beans titled in the current user's
 * language.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.base.TorriFenTreeBean;
import com.torrifen.core.bean.base.TorriFenTreeDataBean;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysOrgn;
import com.torrifen.privilege.system.service.SysOrgnService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 组织机构实现类
 */
@Component
public class SysOrgnServiceImpl implements SysOrgnService {

    @Override
    public TorriFenTable find(TorriFenQuery query) {
        // "where 1 = 1" lets each optional filter below be appended with "and", whichever filters
        // are present.
        String jpql = "select a from SysOrgn a where 1 = 1\n";
        QueryParamLs paramLs = new QueryParamLs();
        if (StringUtils.isNotEmpty(query.getStr("parentId"))){
            jpql += " and a.parentId = :parentId\n";
            paramLs.addParam("parentId",query.getStr("parentId"));
        }
        if (StringUtils.isNotEmpty(query.getStr("anyQuery"))){
            jpql += " and (a.name like :anyQuery or a.enName like :anyQuery or a.shortNam like :anyQuery or a.description like :anyQuery)\n";
            // One parameter wrapped in % is reused for all four columns, so a row matches when any
            // of them contains the text.
            paramLs.addParam("anyQuery","%" + query.getStr("anyQuery") + "%");
        }
        return JpaUtils.findAll(jpql,paramLs, query);
    }


    @Override
    public SysOrgn findOne(String id) {
        return JpaUtils.findById(SysOrgn.class, id);
    }

    @Transactional
    @Override
    public void removeAll(List<SysOrgn> sysOrgns) {
        // Runs in this method's single transaction; the first organisation failing a check in
        // remove throws an unchecked exception, which under Spring's default rollback rule undoes
        // removals already made here.
        for(SysOrgn sysOrgn : sysOrgns){
            remove(sysOrgn.getId());
        }
    }

    @Transactional
    @Override
    public void remove(String id) {
        // Assert.isTrue throws IllegalArgumentException with the message, so an organisation with
        // children or users is never removed; subtrees must be deleted bottom-up.
        Assert.isTrue(!checkOrgnHasChild(id),"本组织下存在子组织，请先删除子组织");
        Assert.isTrue(!checkOrgnHasUser(id),"本组织下存在用户，请先删除用户");
        JpaUtils.remove(SysOrgn.class, id);
    }

    private boolean checkOrgnHasChild(String orgnId) {
        String sql = "select count(1) num from sys_orgn where parent_id = ?orgnId";
        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("orgnId", orgnId);
        paramLs.setMap(true);
        List<Map<String, BigDecimal>> result = JpaUtils.findBySql(sql, paramLs, null);
        // The count query yields one row, read under key NUM as a BigDecimal; any count above zero
        // counts as having children.
        return result.get(0).get("NUM").intValue() > 0;
    }

    private boolean checkOrgnHasUser(String orgnId) {
        String sql = "select count(1) num from sys_user where orgn_id = ?orgnId";
        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("orgnId", orgnId);
        paramLs.setMap(true);
        List<Map<String, BigDecimal>> result = JpaUtils.findBySql(sql, paramLs, null);
        return result.get(0).get("NUM").intValue() > 0;
    }

    @Transactional
    @Override
    public TorriFenMessageCode saveOne(SysOrgn sysOrgn) {
        // An empty id marks a new organisation; a non-empty id is updated as given, without
        // recomputing ancestors or companyId.
        if(StringUtils.isEmpty(sysOrgn.getId())){
            sysOrgn.setId(TorriFenUtils.genUuid());
            SysOrgn sysOrgnParent = findOne(sysOrgn.getParentId());
            Assert.notNull(sysOrgnParent,"未查询到父组织");
            // Ancestor path is the parent's path plus this id and a "|" terminator, e.g. parent
            // "A|B|" and new id "C" give "A|B|C|".
            sysOrgn.setAncestors(sysOrgnParent.getAncestors() + sysOrgn.getId() + "|");
            // Looked up from the parent's code, so the parent itself or its nearest qualifying
            // ancestor supplies the company id.
            sysOrgn.setCompanyId(getCompanyId(sysOrgnParent.getOrgnCod()));
            JpaUtils.save(sysOrgn);
        }else{
            JpaUtils.update(sysOrgn);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysOrgn).getMessageCode();
    }

    private String getCompanyId(String orgnCod) {
        // Starts at the organisation with this code and, through CONNECT BY PRIOR t.parent_id =
        // id, follows each row to its parent, yielding it and all its ancestors.
        String sql = "SELECT * FROM SYS_ORGN t " +
                "START WITH t.orgn_cod = ?orgnCod " +
                "CONNECT BY PRIOR t.parent_id = id ";
        QueryParamLs queryParamLs = new QueryParamLs();
        queryParamLs.addParam("orgnCod",orgnCod);
        List<SysOrgn> sysOrgns = JpaUtils.findBySql(sql,queryParamLs,SysOrgn.class);
        if(sysOrgns != null && !sysOrgns.isEmpty()){
            for(SysOrgn sysOrgn : sysOrgns){
                if(ObjectUtils.equals(sysOrgn.getOrgnTyp(), "-2")
                        ||ObjectUtils.equals(sysOrgn.getOrgnTyp(), "-1")
                        ||ObjectUtils.equals(sysOrgn.getOrgnTyp(), "0")
                        ||ObjectUtils.equals(sysOrgn.getOrgnTyp(), "1")){
                    // The first row whose orgnTyp is one of the four listed codes wins; none found
                    // gives an empty string, never null.
                    return sysOrgn.getId();
                }
            }
        }
        return "";
    }

    @Transactional
    @Override
    public TorriFenMessageCode saveAll(List<SysOrgn> sysOrgns) {
        for(SysOrgn sysOrgn: sysOrgns){
            saveOne(sysOrgn);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysOrgns).getMessageCode();
    }

    @Override
    public TorriFenTreeBean findOrgnForTree() {
        String jpql = "select a from SysOrgn a";
        List<SysOrgn> sysOrgns = JpaUtils.findAll(jpql,new QueryParamLs());
        // The root is the row with id '0'; its children are the rows with parentId "0", linked
        // from the full list loaded above.
        SysOrgn sysOrgn = JpaUtils.single(jpql + " where a.id = '0'",new QueryParamLs());
        sysOrgn.setChildren(getChildPerms(sysOrgns));
        return buildOrgnTree(sysOrgn);
    }

    private List<SysOrgn> getChildPerms(List<SysOrgn> sysOrgns) {
        List<SysOrgn> returnList = new ArrayList<>();
        for(SysOrgn sysOrgn : sysOrgns){
            if(ObjectUtils.equals(sysOrgn.getParentId(),"0")){
                recursionFn(sysOrgns,sysOrgn);
                returnList.add(sysOrgn);
            }
        }
        return returnList;
    }

    /**
     * Sets children to every row naming this node as parent and descends only into those with
     * children; parent ids must not form a cycle, or recursion never ends.
     */
    private void recursionFn(List<SysOrgn> sysOrgns, SysOrgn sysOrgn) {
        List<SysOrgn> childList = getChildList(sysOrgns,sysOrgn);
        sysOrgn.setChildren(childList);
        for(SysOrgn tChild : childList){
            if(hasChild(sysOrgns,tChild)){
                recursionFn(sysOrgns,tChild);
            }
        }
    }

    private boolean hasChild(List<SysOrgn> sysOrgns, SysOrgn sysOrgn) {
        return getChildList(sysOrgns, sysOrgn).size() > 0;
    }

    private List<SysOrgn> getChildList(List<SysOrgn> sysOrgns, SysOrgn sysOrgn) {
        List<SysOrgn> tList = new ArrayList<>();
        for(SysOrgn n : sysOrgns){
            if(ObjectUtils.equals(n.getParentId(),sysOrgn.getId())){
                tList.add(n);
            }
        }
        return tList;
    }

    /**
     * The root's title is always its name; only nested nodes switch to enName.
     */
    private TorriFenTreeBean buildOrgnTree(SysOrgn sysOrgn) {
        TorriFenTreeBean torriFenTreeBean = new TorriFenTreeBean();
        TorriFenTreeDataBean torriFenTreeDataBean = new TorriFenTreeDataBean();
        torriFenTreeDataBean.setKey(sysOrgn.getId());
        torriFenTreeDataBean.setValue(sysOrgn.getId());
        torriFenTreeDataBean.setTitle(sysOrgn.getName());
        torriFenTreeDataBean.setChildren(buildOrgnTreeData(sysOrgn.getChildren()));
        torriFenTreeBean.setTreeData(torriFenTreeDataBean);
        return torriFenTreeBean;
    }

    private List<TorriFenTreeDataBean> buildOrgnTreeData(List<SysOrgn> sysOrgns) {
        List<TorriFenTreeDataBean> torriFenTreeDataBeans = new ArrayList<>();
        if(sysOrgns != null){
            for(SysOrgn sysOrgn : sysOrgns){
                TorriFenTreeDataBean torriFenTreeDataBean = new TorriFenTreeDataBean();
                String title = sysOrgn.getName();
                // Users whose language equals "en", ignoring case, get enName; requireNonNull
                // throws NullPointerException when there is no current user.
                if(StringUtils.equalsIgnoreCase(Objects.requireNonNull(TorriFenUtils.getCurUser()).getLanguage(), "en")){
                    title = sysOrgn.getEnName();
                }
                torriFenTreeDataBean.setTitle(title);
                torriFenTreeDataBean.setKey(sysOrgn.getId());
                torriFenTreeDataBean.setValue(sysOrgn.getId());
                // Leaves that recursionFn never touched may hold null children, which yields an
                // empty list here.
                torriFenTreeDataBean.setChildren(buildOrgnTreeData(sysOrgn.getChildren()));
                torriFenTreeDataBeans.add(torriFenTreeDataBean);
            }
        }
        return torriFenTreeDataBeans;
    }
}
