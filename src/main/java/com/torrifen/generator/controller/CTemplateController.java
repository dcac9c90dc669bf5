/*
 * Exposes CRUD endpoints for CTemplate records under api/login/generator/CTemplate and hands each
 * one to CTemplateService. Query and remove results are wrapped by TorriFenMessageFactory in a
 * message code with a fixed success key. The save endpoints return whatever message code the
 * service produces.
 */
package com.torrifen.generator.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.entity.CTemplate;
import com.torrifen.generator.service.CTemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：CTemplateController
 *
 */
@Api(tags = "代码生成器-模板管理")
@RestController
@RequestMapping("api/login/generator/CTemplate")
public class CTemplateController {

	@Autowired
	private CTemplateService cTemplateService;

	@ApiOperation("代码生成器-模板管理分页查询")
	@RequestMapping(value = "/find", method = RequestMethod.POST)
	public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
		// The query body goes straight to the service, and its result becomes the data of a
		// comnSuccess message code.
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(cTemplateService.find(query)).getMessageCode();
	}

	@ApiOperation("代码生成器-模板管理单条查询")
	@RequestMapping(value = "/findOne", method = {RequestMethod.POST, RequestMethod.GET})
	public TorriFenMessageCode findOne(String id) {
		CTemplate entity = new CTemplate();
		// A null or empty id skips the lookup, and a new blank CTemplate is returned as data
		// instead.
		if(StringUtils.isNotEmpty(id)) {
			entity = cTemplateService.findOne(id);
		}
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(entity).getMessageCode();
	}

	@ApiOperation("代码生成器-模板管理单条删除")
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	public TorriFenMessageCode remove(@RequestBody CTemplate cTemplate) {
		// Only the id of the posted body is used; its other fields are not read here.
		cTemplateService.remove(cTemplate.getId());
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation("代码生成器-模板管理批量删除")
	@RequestMapping(value = "/removeAll", method = RequestMethod.POST)
	public TorriFenMessageCode removeAll(@RequestBody List<CTemplate> cTemplateLs){
		// The whole list goes to the service in one call, and the reply carries only the
		// dbRemoveSuccess code with no data.
		cTemplateService.removeAll(cTemplateLs);
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}

	@ApiOperation("代码生成器-模板管理单条保存")
	@RequestMapping(value = "/saveOne", method = RequestMethod.POST)
	public TorriFenMessageCode saveOne(@RequestBody CTemplate cTemplate) {
		// The service builds the response itself, so its message code reaches the caller
		// unchanged.
		return cTemplateService.saveOne(cTemplate);
	}

	@ApiOperation("代码生成器-模板管理批量保存")
	@RequestMapping(value = "/saveAll", method = RequestMethod.POST)
	public TorriFenMessageCode saveAll(@RequestBody List<CTemplate> cTemplateLs){
		// The batch save likewise passes back the service's own message code without adding a key.
		return cTemplateService.saveAll(cTemplateLs);
	}

}
