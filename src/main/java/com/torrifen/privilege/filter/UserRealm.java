/*
 * Shiro realm that authenticates a username/password token against the account stored through
 * SysUserService and grants every authenticated principal one fixed permission. Shiro calls
 * doGetAuthenticationInfo during login and doGetAuthorizationInfo when permissions are checked;
 * the realm holds no fields, so the two methods share no state.
 */
package com.torrifen.privilege.filter;

import com.torrifen.core.util.spring.SpringUtils;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.SysUserService;
import com.torrifen.privilege.system.service.impl.SysUserServiceImpl;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

public class UserRealm extends AuthorizingRealm {

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principalCollection) {
        // The principal collection is never read, so every subject gets the same single permission
        // string.
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        info.addStringPermission("login:main.html");
        return info;
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authenticationToken) throws AuthenticationException {
        // The service is fetched from SpringUtils on each call rather than injected into the
        // realm.
        SysUserService sysUserService = SpringUtils.getBean(SysUserServiceImpl.class);
        // Shiro passes the token given to login; any other token type fails this cast with a
        // ClassCastException.
        UsernamePasswordToken token = (UsernamePasswordToken)authenticationToken;
        SysUser user = sysUserService.findByAccount(token.getUsername());
        if (user != null){
            // Hands back the stored account and password; Shiro's credentials matcher then
            // compares that password with the token's, so no comparison happens here.
            return new SimpleAuthenticationInfo(user.getAccount(),user.getPassword(),this.getName());
        }
        // A null result means no such account, and Shiro's authenticator then reports an unknown
        // account.
        return null;
    }
}
