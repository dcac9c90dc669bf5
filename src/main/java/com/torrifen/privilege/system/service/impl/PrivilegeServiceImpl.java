/*
 * Logs users in either by account, password and an optional captcha through Shiro, or by a token
 * of the form userId_password produced by an earlier login. Both paths end in init, which loads
 * roles and the super-admin flag, builds the token and blanks the password, and then put the user
 * into the Shiro session under "user". Failed password attempts are counted per account in an
 * in-memory map shared by all sessions. Reaching lockTimes locks the user through SysUserService
 * and resets the count, and a correct password also resets it.
 */
package com.torrifen.privilege.system.service.impl;

import com.torrifen.core.bean.base.TorriFenRunTimeException;
import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.PrivilegeService;
import com.torrifen.privilege.system.service.SysRoleService;
import com.torrifen.privilege.system.service.SysUserService;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 权限服务类
 *
 */
@Component
public class PrivilegeServiceImpl implements PrivilegeService {

    /**
     * 是否需要验证码
     */
    @Value("${torrifen.user.needCodeCheck:false}")
    private Boolean needCodeCheck;


    /**
     * 输入密码错误几次之后，就对用户锁定
     */
    @Value("${torrifen.user.lockTimes:99999}")
    private Integer lockTimes;

    /**
     * 各账号输错密码的次数(不随session而清空)
     */
    private final Map<String, Integer> logErrorTimes = new ConcurrentHashMap<>();

    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private SysRoleService sysRoleService;

    /**
     * 用Token登陆系统
     */
    @Override
    public TorriFenMessageCode loginByToken(String tokenId) {
        // Any exception, such as a null tokenId or a token with no underscore that leaves
        // tokenArr[1] out of range, lands in the catch and gives the same comnLoginError as a
        // wrong token.
        try {
            String[] tokenArr = tokenId.split("_");
            SysUser user = sysUserService.findOne(tokenArr[0]);
            // The second part must equal the stored password exactly, and validateUser must return
            // 0. A locked or expired account is refused here with the generic error, not a
            // specific message.
            if (user == null || !StringUtils.equals(tokenArr[1], user.getPassword()) || validateUser(user) != 0) {
                return TorriFenMessageFactory.getInstance().key("comnLoginError").getMessageCode();
            }
            // init must run before the user goes into the session, because it clears the password
            // held in that object.
            init(user);
            SecurityUtils.getSubject().getSession().setAttribute("user", user);
            return TorriFenMessageFactory.getInstance().key("comnLoginSuccess").data(user).getMessageCode();
        } catch (Exception e) {
            return TorriFenMessageFactory.getInstance().key("comnLoginError").getMessageCode();
        }
    }

    /**
     * 执行登录
     *
     * @param account 账号
     * @param password 密码
     * @param validateCode 验证码
     */
    @Override
    public TorriFenMessageCode doLogin(String account, String password, String validateCode) {
        // The configured flag is passed on, so the captcha is checked only when
        // torrifen.user.needCodeCheck is true.
        return innDoLogin(account, password, validateCode, needCodeCheck);
    }

    /**
     * 公共登陆代码
     *
     * @param account
     * @param password
     * @param validateCode
     * @param needCodeCheck
     * @return
     */
    private TorriFenMessageCode innDoLogin(String account, String password, String validateCode, boolean needCodeCheck) {
        if (needCodeCheck) {
            // 验证码只能使用一次
            Object vc = SecurityUtils.getSubject().getSession().removeAttribute("randomCod");
            // The code is removed before it is compared, so a wrong guess also uses it up. A
            // missing session value fails the same way as a mismatch, and case is ignored.
            if (vc == null || !StringUtils.equalsIgnoreCase(validateCode, vc.toString())) {
                return TorriFenMessageFactory.getInstance().key("comnLoginCodeError").getMessageCode();
            }
        }
        SysUser user = sysUserService.findByAccount(account);
        // An unknown account returns the generic error and adds nothing to any failure count.
        if (user == null) {
            return TorriFenMessageFactory.getInstance().key("comnLoginError").getMessageCode();
        }
        UsernamePasswordToken token = new UsernamePasswordToken(user.getAccount(), password);
        try {
            // Any exception from the Shiro login is treated as a wrong password and counted by
            // lockUser. If the user is already flagged locked, lockUser throws instead, and that
            // exception leaves this method.
            SecurityUtils.getSubject().login(token);
        } catch (Exception e) {
            lockUser(user);
            return TorriFenMessageFactory.getInstance().key("comnLoginPasswordError").getMessageCode();
        }
        // The counter is cleared as soon as the password matches, even if the account state below
        // then rejects the login.
        unLockUser(user);// 检查账户内定状态与过期时间是否正确
        int accountState = validateUser(user);
        // Codes follow validateUser's check order, so an account that is both expired and locked
        // reports accountOverdue.
        switch (accountState) {
            case 1: // 账户已过期
                return TorriFenMessageFactory.getInstance().key("accountOverdue").getMessageCode();
            case 2: // 账户被锁定
                return TorriFenMessageFactory.getInstance().key("accountLocked").getMessageCode();
            case 3: // 账户已停用
                return TorriFenMessageFactory.getInstance().key("accountStoped").getMessageCode();
            case 4: //密码已过期
                return TorriFenMessageFactory.getInstance().key("passwordOverdue").getMessageCode();
            default: // 账号状态正常
                init(user);
                SecurityUtils.getSubject().getSession().setAttribute("user", user);
                return TorriFenMessageFactory.getInstance().key("comnLoginSuccess").data(user).getMessageCode();
        }
    }

    /**
     * 用户锁定
     *
     * @param user
     */
    private void lockUser(SysUser user) {
        // 内定锁定，不再对用户锁定
        if ("1".equals(user.getLockId())) {
            throw new TorriFenRunTimeException(TorriFenMessageFactory.getInstance().key("accountLocked").getMessageCode().getMessage());
        }
        // 输错误几次密码
        Integer validatetimes = logErrorTimes.merge(user.getAccount(), 1, Integer::sum);
        // 达到设定次数，就对用户锁定，其他人就登陆不了了
        if (validatetimes >= lockTimes) {
            // With lockTimes 3, the third failure makes merge return 3, which meets the limit. The
            // user is locked and the count removed, so a later failure starts again at 1.
            sysUserService.sysUserLock(user.getUserId());
            logErrorTimes.remove(user.getAccount());
        }
        SecurityUtils.getSubject().getSession().setAttribute("user", user);
    }

    /**
     * 用户成功登陆后解锁，并设置尝试登陆次数标志
     *
     * @param user
     */
    private void unLockUser(SysUser user) {
        // 将该用户登录凭证置空
        logErrorTimes.remove(user.getAccount());
    }


    /**
     * 检查账号是否合法
     *
     * @param user SysUser ，当前待登录用户
     * @return 登录结果代码
     */
    private int validateUser(SysUser user) {
        Date currentDate = new Date();
        //判断账户是否过期
        Date accountPassDate = user.getAccountPassDate();
        // A null accountPassDate means the account never expires.
        if (accountPassDate != null && accountPassDate.before(currentDate)) {
            return 1;
        }
        //判断锁定状态
        if ("1".equals(user.getLockId())) {
            return 2;
        }
        //判断停用状态
        if ("1".equals(user.getStopId())) {
            return 3;
        }
        return "1".equals(user.getNextChgId()) ? 4 : 0;
    }

    /**
     * 初始化参数
     */
    public SysUser init(SysUser user) {
        user.setRoles(sysRoleService.findRoleIdByUserId(user.getUserId()));
        // The token is built from the stored password before the next step blanks it. Reversing
        // the order would leave a token without the password that loginByToken compares against.
        user.setToken(user.getUserId() + "_" + user.getPassword());
        user.setSuperAdmin(sysRoleService.isSuperAdmin(user.getUserId()));
        user.setPassword("");
        return user;
    }

}
