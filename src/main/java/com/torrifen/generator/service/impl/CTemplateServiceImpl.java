/*
 * Reads and writes template header entities through JpaUtils, in the same way as the detail
 * service. saveOne chooses insert or update by whether the id is empty, and saveAll routes each
 * entity through it inside one transaction.
 */
package com.torrifen.generator.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.entity.CTemplate;
import com.torrifen.generator.service.CTemplateService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class CTemplateServiceImpl implements CTemplateService {

    public TorriFenTable find(TorriFenQuery query) {

        String jpql = "select a from CTemplate a where 1 = 1 \n";

        QueryParamLs paramLs = new QueryParamLs();

        // Only a non-empty name adds a filter, matched as a substring, so abc is bound as %abc%.
        if (StringUtils.isNotEmpty(query.getStr("templateName"))) {
            jpql += " and a.templateName like :templateName";
            paramLs.addParam("templateName", "%" + query.getStr("templateName") + "%");
        }

        return JpaUtils.findAll(jpql, paramLs, query);
    }

    public CTemplate findOne(String id){
        return JpaUtils.findById(CTemplate.class, id);
    }

    @Transactional
    public void removeAll(List<CTemplate> ctemplateLs) {
        // Only each element's id is used for removal.
        for (CTemplate ctemplate : ctemplateLs) {
            JpaUtils.remove(CTemplate.class, ctemplate.getId());
        }
    }

    @Transactional
    public void remove(String id) {
        JpaUtils.remove(CTemplate.class, id);
    }

    @Transactional
    public TorriFenMessageCode saveOne(CTemplate ctemplate) {
        // Null or empty id: assign a generated id and insert; otherwise update the existing row.
        if (StringUtils.isEmpty(ctemplate.getId())) {
            ctemplate.setId(TorriFenUtils.genUuid());
            JpaUtils.save(ctemplate);
        } else {
            JpaUtils.update(ctemplate);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(ctemplate).getMessageCode();
    }

    @Transactional
    public TorriFenMessageCode saveAll(List<CTemplate> ctemplateLs) {
        for (CTemplate ctemplate : ctemplateLs) {
            saveOne(ctemplate);
        }
        // The whole list, with ids filled in, is returned as the message data.
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(ctemplateLs).getMessageCode();
    }
}
