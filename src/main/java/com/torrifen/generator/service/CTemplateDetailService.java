/*
 * Contract for storing and querying template detail records, which the generator reads back by
 * template id to get the pieces it renders; saves report a message code while removals return
 * nothing.
 */
package com.torrifen.generator.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.generator.entity.CTemplateDetail;

import java.util.List;

public interface CTemplateDetailService {

    TorriFenTable find(TorriFenQuery query);

    /**
     * Unpaged list of all details belonging to one template.
     */
    List<CTemplateDetail> find(String templateId);

    CTemplateDetail findOne(String id);

    TorriFenMessageCode saveOne(CTemplateDetail cTemplateDetail);

    void removeAll(List<CTemplateDetail> cTemplateDetailLs);

    void remove(String id);

    TorriFenMessageCode saveAll(List<CTemplateDetail> cTemplateDetailLs);
}
