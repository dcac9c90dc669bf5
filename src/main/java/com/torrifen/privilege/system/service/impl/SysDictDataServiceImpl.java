/*
 * Reads and writes dictionary items (SysDictData) through JpaUtils and offers a cached lookup of
 * one item by dictionary type and value. Lookups are kept in the "SysDictDataOne" cache, keyed on
 * both arguments together. Every write method clears the whole cache, so edits are seen at the
 * next lookup. Listing is always limited to a single dictType.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysDictData;
import com.torrifen.privilege.system.service.SysDictDataService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * SysDictData Service
 *
 */
@Component
public class SysDictDataServiceImpl implements SysDictDataService {

    /**
     * 日志
     */
    private Logger logger = LoggerFactory.getLogger(SysDictDataServiceImpl.class);

    @Override
    public TorriFenTable find(TorriFenQuery query) {
        String jpql = "select a from SysDictData a where 1 = 1\n";
        QueryParamLs paramLs = new QueryParamLs();
        // Without a dictType the method returns an empty table and runs no query, so items of
        // different types are never listed together.
        if (StringUtils.isEmpty(query.getStr("dictType"))) {
            return new TorriFenTable();
        }
        jpql += "   and a.dictType = :dictType\n";
        paramLs.addParam("dictType", query.getStr("dictType"));
        if (StringUtils.isNotEmpty(query.getStr("anyQuery"))) {
            // The optional search term is matched as a substring against label, value and remark;
            // for example "act" matches a value "active".
            jpql += " and (a.dictLabel like :anyQuery or a.dictValue like :anyQuery or a.remark like :anyQuery) \n";
            paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
        }
        return JpaUtils.findAll(jpql, paramLs, query);
    }

    @Override
    public SysDictData findOne(String id) {
        return JpaUtils.findById(SysDictData.class, id);
    }

    @Transactional
    @CacheEvict(value = "SysDictDataOne", allEntries = true)
    @Override
    public void removeAll(List<SysDictData> sysDictDataLs) {
        // Only the id of each element is read, and every removal shares the one transaction of
        // this call, so a failure partway leaves none of them applied.
        for (SysDictData sysDictData : sysDictDataLs) {
            JpaUtils.remove(SysDictData.class, sysDictData.getId());
        }
    }

    /**
     * 删除一条记录
     */
    @Transactional
    @CacheEvict(value = "SysDictDataOne", allEntries = true)
    @Override
    public void remove(String id) {
        JpaUtils.remove(SysDictData.class, id);
    }

    /**
     * 保存一条
     */
    @Transactional
    @CacheEvict(value = "SysDictDataOne", allEntries = true)
    @Override
    public TorriFenMessageCode saveOne(SysDictData sysDictData) {
        // An empty id means insert with a freshly generated UUID. Any other id is treated as an
        // update of the existing row.
        if (StringUtils.isEmpty(sysDictData.getId())) {
            sysDictData.setId(TorriFenUtils.genUuid());
            JpaUtils.save(sysDictData);
        } else {
            JpaUtils.update(sysDictData);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysDictData).getMessageCode();
    }

    /**
     * 保存多个
     */
    @Transactional
    @CacheEvict(value = "SysDictDataOne", allEntries = true)
    @Override
    public TorriFenMessageCode saveAll(List<SysDictData> sysDictDataLs) {
        for (SysDictData sysDictData : sysDictDataLs) {
            // This self-call bypasses the Spring proxy, so saveOne's own transaction and eviction
            // are not applied per item. The transaction and cache clearing on saveAll cover the
            // loop instead.
            saveOne(sysDictData);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(sysDictDataLs).getMessageCode();
    }

    /**
     * 根据字典类型和字典值取得字典项
     */
    @Override
    @Cacheable(value = "SysDictDataOne")
    public SysDictData findSysDictData(String dictType, String dictValue) {
        // If either argument is null or empty, null is returned without a query.
        if (StringUtils.isEmpty(dictType) || StringUtils.isEmpty(dictValue)) {
            return null;
        }
        String jpql = "select a from SysDictData a where a.dictType = :dictType and a.dictValue = :dictValue";
        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("dictType", dictType);
        paramLs.addParam("dictValue", dictValue);
        // Any exception from JpaUtils.single is logged and turned into a null result instead of
        // reaching the caller.
        try {
            return JpaUtils.single(jpql, paramLs);
        } catch (Exception e) {
            logger.error("An exception has occurred when findSysDictData", e);
        }
        return null;
    }

}
