/*
 * Reads and writes dictionary types (SysDictType) through JpaUtils, with an optional substring
 * search for the list view. None of these methods uses a cache. Each write method runs in its own
 * transaction.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysDictType;
import com.torrifen.privilege.system.service.SysDictTypeService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * sysDictType Service
 *
 */
@Component
public class SysDictTypeServiceImpl implements SysDictTypeService {


    /**
     * 查询列表
     */
    @Override
    public TorriFenTable find(TorriFenQuery query) {
        String jpql = "select a from SysDictType a where 1 = 1\n";
        QueryParamLs paramLs = new QueryParamLs();
        // The term is wrapped in % and matched against name, type code and remark. An empty term
        // adds no condition, so every type is listed.
        if (StringUtils.isNotEmpty(query.getStr("anyQuery"))) {
            jpql += " and (a.dictName like :anyQuery or a.dictType like :anyQuery or a.remark like :anyQuery) \n";
            paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
        }
        return JpaUtils.findAll(jpql, paramLs, query);
    }


    @Override
    public SysDictType findOne(String id) {
        return JpaUtils.findById(SysDictType.class, id);
    }

    /**
     * 保存一条记录
     *
     * @param sysDictType
     * @return
     */
    @Transactional
    @Override
    public TorriFenMessageCode saveOne(SysDictType sysDictType) {
        // 新增
        if (StringUtils.isEmpty(sysDictType.getId())) {
            // An empty id marks a new record: a UUID is assigned before the insert, so the
            // returned data carries it. Any other id leads to an update.
            sysDictType.setId(TorriFenUtils.genUuid());
            JpaUtils.save(sysDictType);
        }
        // 修改
        else {
            JpaUtils.update(sysDictType);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysDictType).getMessageCode();
    }

    @Transactional
    @Override
    public void removeAll(List<SysDictType> sysDictTypeLs) {
        for (SysDictType sysDictType : sysDictTypeLs) {
            // Only each element's id is read. All removals share this call's transaction.
            JpaUtils.remove(SysDictType.class, sysDictType.getId());
        }
    }

    /**
     * 删除一条记录
     */
    @Transactional
    @Override
    public void remove(String id) {
        JpaUtils.remove(SysDictType.class, id);
    }

    /**
     * 保存多个
     *
     * @param sysDictTypeLs
     * @return
     */
    @Transactional
    @Override
    public TorriFenMessageCode saveAll(List<SysDictType> sysDictTypeLs) {
        for (SysDictType sysDictType : sysDictTypeLs) {
            // Calling saveOne on the object itself skips the proxy, so each item is saved inside
            // saveAll's single transaction rather than in one of its own.
            saveOne(sysDictType);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysDictTypeLs).getMessageCode();
    }

}
