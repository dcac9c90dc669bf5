/*
 * Reads and writes template detail entities through the JpaUtils helpers, building JPQL strings
 * with named parameters. Query filters are added only for non-empty inputs, and the write methods
 * are marked @Transactional so each list removal or save runs inside one transaction.
 */
package com.torrifen.generator.service.impl;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.QueryParamLs;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.JpaUtils;
import com.torrifen.core.util.TorriFenUtils;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.entity.CTemplateDetail;
import com.torrifen.generator.service.CTemplateDetailService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class CTemplateDetailServiceImpl implements CTemplateDetailService {

    public TorriFenTable find(TorriFenQuery query) {

        // The always-true 1 = 1 lets each optional filter be appended with a leading and,
        // whichever filters are present.
        String jpql = "select a from CTemplateDetail a where 1 = 1\n";

        QueryParamLs paramLs = new QueryParamLs();

        // Only a non-null, non-empty template id adds this filter; otherwise details of all
        // templates match.
        if (StringUtils.isNotEmpty(query.getStr("templateId"))) {
            jpql += " and a.templateId = :templateId\n";
            paramLs.addParam("templateId", query.getStr("templateId"));
        }

        if(StringUtils.isNotEmpty(query.getStr("anyQuery"))){
            // One parameter matches both columns, and wrapping it in % turns it into a substring
            // match, so anyQuery abc is bound as %abc%.
            jpql += " and (a.detailName like :anyQuery or a.remarkTxt like :anyQuery)";
            paramLs.addParam("anyQuery", "%" + query.getStr("anyQuery") + "%");
        }

        return JpaUtils.findAll(jpql, paramLs, query);
    }

    /**
     * Used by the generator to fetch every piece of a template before rendering.
     */
    public List<CTemplateDetail> find(String templateId) {

        String jpql = "select a from CTemplateDetail a where a.templateId = :templateId ";

        QueryParamLs paramLs = new QueryParamLs();
        paramLs.addParam("templateId", templateId);

        return JpaUtils.findAll(jpql, paramLs);
    }

    public CTemplateDetail findOne(String id){
        return JpaUtils.findById(CTemplateDetail.class, id);
    }

    @Transactional
    public void removeAll(List<CTemplateDetail> cTemplateDetailLs) {
        // Removal goes by id, so only the id of each element matters.
        for (CTemplateDetail cTemplateDetail : cTemplateDetailLs) {
            JpaUtils.remove(CTemplateDetail.class, cTemplateDetail.getId());
        }
    }

    @Transactional
    public void remove(String id) {
        JpaUtils.remove(CTemplateDetail.class, id);
    }


    @Transactional
    public TorriFenMessageCode saveOne(CTemplateDetail cTemplateDetail) {
        // A null or empty id marks a new record, which gets a generated id and is inserted; any
        // other id is updated.
        if (StringUtils.isEmpty(cTemplateDetail.getId())) {
            cTemplateDetail.setId(TorriFenUtils.genUuid());
            JpaUtils.save(cTemplateDetail);
        } else {
            JpaUtils.update(cTemplateDetail);
        }
        // The saved entity, carrying its possibly new id, is returned as the message data.
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(cTemplateDetail).getMessageCode();
    }


    @Transactional
    public TorriFenMessageCode saveAll(List<CTemplateDetail> cTemplateDetailLs) {
        // Each element goes through saveOne, so new and existing records can be mixed in one list;
        // an empty list saves nothing yet still reports success.
        for (CTemplateDetail cTemplateDetail : cTemplateDetailLs) {
            saveOne(cTemplateDetail);
        }
        return TorriFenMessageFactory.getInstance().key("dbSaveSuccess").data(cTemplateDetailLs).getMessageCode();
    }
}
