/*
 * Contract for storing and querying template header records, with a filtered table query, lookup
 * by id, saves that report a message code and removals by id or by entity list.
 */
package com.torrifen.generator.service;

import com.torrifen.core.bean.base.TorriFenTable;
import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.generator.entity.CTemplate;

import java.util.List;

public interface CTemplateService {

    TorriFenTable find(TorriFenQuery query);

    CTemplate findOne(String id);

    TorriFenMessageCode saveOne(CTemplate ctemplate);

    void removeAll(List<CTemplate> ctemplateLs);

    void remove(String id);

    TorriFenMessageCode saveAll(List<CTemplate> ctemplateLs);
}
