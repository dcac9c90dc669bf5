/*
 * REST endpoints under api/privilege for logging in by account and password, logging in by token,
 * and logging out. Both login forms pass the same three values to PrivilegeService.doLogin and
 * return its message unchanged, so credential checks and the reply key are decided there. Logout
 * works directly on the current Shiro subject and answers with the logoutSuccess message.
 */
package com.torrifen.privilege.system.controller;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.service.PrivilegeService;
import com.torrifen.privilege.system.service.SysPrivilegeService;

import io.swagger.annotations.Api;

import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "登录接口类")
@RestController
@RequestMapping("api")
public class PrivilegeController {

    @Autowired
    private PrivilegeService privilegeService;

    @Autowired
    private SysPrivilegeService sysPrivilegeService;
    /**
     * 登录接口
     *
     * @param account      登录帐号
     * @param password     登录密码
     * @param validateCode 验证码
     * @return 登录结果提示
     */
    @GetMapping("/privilege/login")
    public TorriFenMessageCode login(String account,
                                  String password,
                                  String validateCode) {
        // GET form: the three values come from request parameters, and any that are absent arrive
        // as null.
        return privilegeService.doLogin(account,password,validateCode);
    }
    /**
     * 登录接口
     *
     * @param map  参数
     * @return 登录结果提示
     */
    @PostMapping("/privilege/login")
    public TorriFenMessageCode login(@RequestBody Map<String,String> map) {
        // POST form: the values are read from a JSON object body, and a missing key yields null,
        // e.g. {"account":"a","password":"p"} passes null as the validate code.
        return privilegeService.doLogin(map.get("account"),map.get("password"),map.get("validateCode"));
    }

    /**
     * Token登录接口
     *
     * @param tokenId token编号
     * @return 登录结果提示
     */
    @RequestMapping("/privilege/loginByToken")
    @ResponseBody
    public TorriFenMessageCode loginByToken(String tokenId) {
        // The token id is forwarded as is, including null when the parameter is absent.
        return privilegeService.loginByToken(tokenId);
    }

    /**
     * 清除权限，退出登录
     * @return 系统提示语
     */
    @RequestMapping(value = "/privilege/logout",method = {RequestMethod.POST,RequestMethod.GET})
    public TorriFenMessageCode loginOut(){
        // The Shiro login of the current subject is ended first, then the "user" attribute is
        // taken off the session.
        SecurityUtils.getSubject().logout();
        SecurityUtils.getSubject().getSession().removeAttribute("user");
        // Unless a step above throws, the reply is always the logoutSuccess message with no data.
        return TorriFenMessageFactory.getInstance().key("logoutSuccess").getMessageCode();
    }

}
