/*
 * Serves CRUD endpoints for CTemplateDetail records under api/login/generator/CTemplateDetail,
 * each handing its work to CTemplateDetailService. Reads and deletes are answered with a message
 * code from TorriFenMessageFactory using a fixed success key. Saves pass back the service's own
 * message code.
 */
package com.torrifen.generator.controller;

import com.torrifen.core.bean.datasource.TorriFenQuery;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.generator.entity.CTemplateDetail;
import com.torrifen.generator.service.CTemplateDetailService;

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
 * 描述：CTemplateDetailController
 *
 */
@Api(tags = "代码生成器-模板明细")
@RestController
@RequestMapping("api/login/generator/CTemplateDetail")
public class CTemplateDetailController {

	@Autowired
	private CTemplateDetailService cTemplateDetailService;

	@ApiOperation("代码生成器-模板明细分页查询")
	@RequestMapping(value = "/find", method = RequestMethod.POST)
	public TorriFenMessageCode find(@RequestBody TorriFenQuery query){
		// The posted query is handed to the service unchanged, and its result becomes the data of
		// a comnSuccess message code.
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(cTemplateDetailService.find(query)).getMessageCode();
	}

	@ApiOperation("代码生成器-模板明细单条查询")
	@RequestMapping(value = "/findOne", method = {RequestMethod.POST, RequestMethod.GET})
	public TorriFenMessageCode findOne(String id) {
		CTemplateDetail entity = new CTemplateDetail();
		// The id comes from a request parameter. When it is null or empty, no lookup happens and a
		// freshly constructed CTemplateDetail is returned as data.
		if(StringUtils.isNotEmpty(id)) {
			entity = cTemplateDetailService.findOne(id);
		}
		return TorriFenMessageFactory.getInstance().key("comnSuccess").data(entity).getMessageCode();
	}

	@ApiOperation("代码生成器-模板明细单条删除")
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	public TorriFenMessageCode remove(@RequestBody CTemplateDetail cTemplateDetail) {
		// Only the id is read from the posted body before the single delete.
		cTemplateDetailService.remove(cTemplateDetail.getId());
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}
	
	@ApiOperation("代码生成器-模板明细批量删除")
	@RequestMapping(value = "/removeAll", method = RequestMethod.POST)
	public TorriFenMessageCode removeAll(@RequestBody List<CTemplateDetail> cTemplateDetailLs){
		// The posted list is removed in one service call, and the reply carries just the
		// dbRemoveSuccess code with no data.
		cTemplateDetailService.removeAll(cTemplateDetailLs);
		return TorriFenMessageFactory.getInstance().key("dbRemoveSuccess").getMessageCode();
	}

	@ApiOperation("代码生成器-模板明细单条保存")
	@RequestMapping(value = "/saveOne", method = RequestMethod.POST)
	public TorriFenMessageCode saveOne(@RequestBody CTemplateDetail cTemplateDetail) {
		// Saving returns the service's message code directly, so no factory key is applied here.
		return cTemplateDetailService.saveOne(cTemplateDetail);
	}

	@ApiOperation("代码生成器-模板明细批量保存")
	@RequestMapping(value = "/saveAll", method = RequestMethod.POST)
	public TorriFenMessageCode saveAll(@RequestBody List<CTemplateDetail> cTemplateDetailLs){
		// The batch save also returns the service's own message code untouched.
		return cTemplateDetailService.saveAll(cTemplateDetailLs);
	}

}
