package com.torrifen.privilege.system.service;

import com.torrifen.core.bean.message.TorriFenMessageCode;

/**
 * 权限服务
 *
 */
public interface PrivilegeService {


    /**
     * 免登陆
     *
     * @param tokenId
     * @return
     */
    TorriFenMessageCode loginByToken(String tokenId);


    /**
     * 执行登录
     *
     * @param account
     * @param password
     * @param validateCode
     * @return
     */
    TorriFenMessageCode doLogin(String account, String password, String validateCode);


}
