/*
 * Maps the SYS_USER table to a JPA entity that holds a user's account, password-policy, token,
 * login and profile columns, plus role and display data that is not stored. Every public getter
 * and setter on a mapped column goes through a matching _persistence_get_ or _persistence_set_
 * method. Those run an inherited fetch check and, on writes, pass the old and new values to
 * _persistence_propertyChange before assigning. _persistence_get and _persistence_set give raw
 * access to fields by attribute name and hand any name they don't list to the superclass. Display
 * getters such as getOrgnNam and getSexStr compute their result from stored codes through
 * TorriFenUtils each time they are called.
 */
package com.torrifen.privilege.system.entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.torrifen.core.bean.base.BaseEntity;
import com.torrifen.core.util.TorriFenUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * <h1>用戶信息表 POJO</h1>
 *
 * <p>
 * 本表主要存放整個系統的用戶信息。
 *
 * </p>
 *
 * @see BaseEntity
 */
@ApiModel("用户信息表")
@Table(name = "SYS_USER")
@Entity
public class SysUser extends BaseEntity implements PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
    PersistenceWeavedChangeTracking {

  /** <P>用戶ID。</P> */
  @Id @Column(name = "USER_ID")
  @ApiModelProperty(value = "用户ID")
  private String userId;

  /** <P>部门ID。</P> */
  @Column(name = "ORGN_ID")
  @ApiModelProperty(value = "部门ID")
  private String orgnId;

  /** <P>当前账号所属公司（即直接所属的集团或公司）ID</P> */
  @Column(name = "COMPANY_COD_ID")
  @ApiModelProperty(value = "当前账号所属公司（即直接所属的集团或公司）ID")
  private String companyCodId;

  /** <P>账号。</P> */
  @Column(name = "ACCOUNT")
  @ApiModelProperty(value = "登录账号")
  private String account;

  /** <P>账号过期日期。</P> */
  @Column(name = "ACCOUNT_PASS_DATE")
  @ApiModelProperty(value = "账号过期日期")
  @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
  private Timestamp accountPassDate;

  /** <P>账号锁定标志。</P> */
  @Column(name = "LOCK_ID")
  @ApiModelProperty(value = "账号锁定标志")
  private String lockId;

  /** <P>账号停用标志。</P> */
  @Column(name = "STOP_ID")
  @ApiModelProperty(value = "账号停用标志")
  private String stopId;

  /** <P>名字。</P> */
  @Column(name = "NAME")
  @ApiModelProperty(value = "昵称")
  private String name;

  /** <P>密码。</P> */
  @Column(name = "PASSWORD")
  @ApiModelProperty(value = "密码")
  private String password;

  /** <P>密码修改时间。</P> */
  @Column(name = "PW_MODIFY_TIM")
  @ApiModelProperty(value = "密码修改时间")
  private Timestamp pwModifyTim;

  /** <P>用户不能更改密码 0=用户可以更改 1=用户不能更改。</P> */
  @Column(name = "DONOT_CHG_ID")
  @ApiModelProperty(value = "用户不能更改密码 0=用户可以更改 1=用户不能更改")
  private String donotChgId;

  /** <P>用户下次登录时必须更改密码。</P> */
  @Column(name = "NEXT_CHG_ID")
  @ApiModelProperty(value = "用户下次登录时必须更改密码")
  private String nextChgId;

  /** <P>皮肤。</P> */
  @Column(name = "SKIN")
  @ApiModelProperty(value = "皮肤")
  private String skin;

  /** <P>语言。</P> */
  @Column(name = "LANGUAGE")
  @ApiModelProperty(value = "语言")
  private String language;

  /** <P>令牌。</P> */
  @Column(name = "TOKEN")
  @ApiModelProperty(value = "令牌")
  private String token;

  /** <P>令牌过期时间。</P> */
  @Column(name = "EXP_TIMESTAMP")
  @ApiModelProperty(value = "令牌过期时间")
  private Timestamp expTimestamp;

  /** <P>作废标志。</P> */
  @Column(name = "DEL_FLG")
  @ApiModelProperty(value = "作废标志")
  private String delFlg;

  /**
   * Holds a type code as text, so a leading zero in codes such as 00 and 01 is kept; the API
   * description maps 00 to system users and 01 to registered users.
   */
  @Column(name = "USER_TYPE")
  @ApiModelProperty(value = "用户类型（00系统用户 ，01注册用户）")
  private String userType;

  @Column(name = "EMAIL")
  @ApiModelProperty(value = "电子邮箱")
  private String email;

  @Column(name = "PHONENUMBER")
  @ApiModelProperty(value = "手机号")
  private String phonenumber;

  @Column(name = "SEX")
  @ApiModelProperty(value = "性别")
  private String sex;

  @Column(name = "AVATAR")
  @ApiModelProperty(value = "头像")
  private String avatar;

  @Column(name = "AVATAR_URL")
  @ApiModelProperty(value = "头像地址")
  private String avatarUrl;

  @Column(name = "LOGIN_IP")
  @ApiModelProperty(value = "最后登录IP")
  private String loginIp;

  @Column(name = "LOGIN_DATE")
  @ApiModelProperty(value = "最后登录时间")
  private Timestamp loginDate;

  @Column(name = "DESCRIPTION")
  @ApiModelProperty(value = "备注")
  private String description;

  // 角色列表
  @Transient private List<RoleBean> roles;

  /**
   * This flag is transient, so it is never loaded from or written to the table, and the copy
   * constructor does not carry it over; it keeps its false default until setSuperAdmin is called.
   */
  @Transient private boolean isSuperAdmin;

  /**
   * Reads the primary key through the fetch-checked accessor rather than the field, so it follows
   * the same fetch rules as every other mapped column.
   */
  public String getUserId() {
    return _persistence_get_userId();
  }

  /**
   * Returns this so calls can be chained; the copy constructor relies on this to set every column
   * in one expression.
   */
  public SysUser setUserId(String userId) {
    _persistence_set_userId(userId);
    return this;
  }

  public String getOrgnId() {
    return _persistence_get_orgnId();
  }

  /**
   * Changing orgnId also changes what getOrgnNam returns, because that name is looked up from
   * orgnId on each call.
   */
  public SysUser setOrgnId(String orgnId) {
    _persistence_set_orgnId(orgnId);
    return this;
  }

  public String getCompanyCodId() {
    return _persistence_get_companyCodId();
  }

  /**
   * Changing companyCodId also changes what getCompanyNam returns, because that name is looked up
   * from it on each call.
   */
  public SysUser setCompanyCodId(String companyCodId) {
    _persistence_set_companyCodId(companyCodId);
    return this;
  }

  public String getAccount() {
    return _persistence_get_account();
  }

  public SysUser setAccount(String account) {
    _persistence_set_account(account);
    return this;
  }

  public Timestamp getAccountPassDate() {
    return _persistence_get_accountPassDate();
  }

  /**
   * Keeps a reference to the given Timestamp rather than a copy, so mutating that object later
   * changes this entity without any change event being reported.
   */
  public SysUser setAccountPassDate(Timestamp accountPassDate) {
    _persistence_set_accountPassDate(accountPassDate);
    return this;
  }

  public String getLockId() {
    return _persistence_get_lockId();
  }

  public SysUser setLockId(String lockId) {
    _persistence_set_lockId(lockId);
    return this;
  }

  public String getStopId() {
    return _persistence_get_stopId();
  }

  public SysUser setStopId(String stopId) {
    _persistence_set_stopId(stopId);
    return this;
  }

  public String getName() {
    return _persistence_get_name();
  }

  public SysUser setName(String name) {
    _persistence_set_name(name);
    return this;
  }

  public String getPassword() {
    return _persistence_get_password();
  }

  /**
   * Stores the string exactly as given; no transformation of the password happens on this path.
   */
  public SysUser setPassword(String password) {
    _persistence_set_password(password);
    return this;
  }

  public Timestamp getPwModifyTim() {
    return _persistence_get_pwModifyTim();
  }

  public SysUser setPwModifyTim(Timestamp pwModifyTim) {
    _persistence_set_pwModifyTim(pwModifyTim);
    return this;
  }

  public String getDonotChgId() {
    return _persistence_get_donotChgId();
  }

  public SysUser setDonotChgId(String donotChgId) {
    _persistence_set_donotChgId(donotChgId);
    return this;
  }

  public String getNextChgId() {
    return _persistence_get_nextChgId();
  }

  public SysUser setNextChgId(String nextChgId) {
    _persistence_set_nextChgId(nextChgId);
    return this;
  }

  public String getSkin() {
    return _persistence_get_skin();
  }

  public SysUser setSkin(String skin) {
    _persistence_set_skin(skin);
    return this;
  }

  public String getLanguage() {
    return _persistence_get_language();
  }

  public SysUser setLanguage(String language) {
    _persistence_set_language(language);
    return this;
  }

  public String getToken() {
    return _persistence_get_token();
  }

  /**
   * Like the other column setters, this reports the old and new token through property change
   * before storing the new value.
   */
  public SysUser setToken(String token) {
    _persistence_set_token(token);
    return this;
  }

  public Timestamp getExpTimestamp() {
    return _persistence_get_expTimestamp();
  }

  public SysUser setExpTimestamp(Timestamp expTimestamp) {
    _persistence_set_expTimestamp(expTimestamp);
    return this;
  }

  public String getDelFlg() {
    return _persistence_get_delFlg();
  }

  public SysUser setDelFlg(String delFlg) {
    _persistence_set_delFlg(delFlg);
    return this;
  }

  public String getUserType() {
    return _persistence_get_userType();
  }

  public SysUser setUserType(String userType) {
    _persistence_set_userType(userType);
    return this;
  }

  public String getEmail() {
    return _persistence_get_email();
  }

  public SysUser setEmail(String email) {
    _persistence_set_email(email);
    return this;
  }

  public String getPhonenumber() {
    return _persistence_get_phonenumber();
  }

  public SysUser setPhonenumber(String phonenumber) {
    _persistence_set_phonenumber(phonenumber);
    return this;
  }

  public String getSex() {
    return _persistence_get_sex();
  }

  /**
   * Changing sex also changes what getSexStr and getSexColor return, since both resolve this code
   * against the SYS_USER_SEX dictionary.
   */
  public SysUser setSex(String sex) {
    _persistence_set_sex(sex);
    return this;
  }

  public String getAvatar() {
    return _persistence_get_avatar();
  }

  public SysUser setAvatar(String avatar) {
    _persistence_set_avatar(avatar);
    return this;
  }

  public String getAvatarUrl() {
    return _persistence_get_avatarUrl();
  }

  public SysUser setAvatarUrl(String avatarUrl) {
    _persistence_set_avatarUrl(avatarUrl);
    return this;
  }

  public String getLoginIp() {
    return _persistence_get_loginIp();
  }

  public SysUser setLoginIp(String loginIp) {
    _persistence_set_loginIp(loginIp);
    return this;
  }

  public Timestamp getLoginDate() {
    return _persistence_get_loginDate();
  }

  public SysUser setLoginDate(Timestamp loginDate) {
    _persistence_set_loginDate(loginDate);
    return this;
  }

  public String getDescription() {
    return _persistence_get_description();
  }

  public SysUser setDescription(String description) {
    _persistence_set_description(description);
    return this;
  }

  /**
   * Returns the held list itself, so callers that add or remove roles change this user's roles
   * directly.
   */
  public List<RoleBean> getRoles() {
    return roles;
  }

  /**
   * Stores the caller's list reference without copying it; roles is transient, so it is never
   * persisted.
   */
  public SysUser setRoles(List<RoleBean> roles) {
    this.roles = roles;
    return this;
  }

  public boolean isSuperAdmin() {
    return isSuperAdmin;
  }

  public SysUser setSuperAdmin(boolean superAdmin) {
    isSuperAdmin = superAdmin;
    return this;
  }

  /**
   * Builds a new list holding each role's getValue() in the same order, with duplicates kept. For
   * example, two roles whose values are "A" and "B" give ["A", "B"]. A null element in roles
   * throws NullPointerException at role.getValue().
   */
  public List<String> getRoleIds() {
    if (roles != null && !roles.isEmpty()) {
      List<String> roleIds = new ArrayList<>();
      for (RoleBean role : roles) {
        roleIds.add(role.getValue());
      }
      return roleIds;
    }
    // Reached when roles is null or empty, and in both cases the result is null rather than an
    // empty list, so callers must null-check before iterating.
    return null;
  }

  @Transient
  private String orgnNam;

  /**
   * Computes the organisation name from the current orgnId through TorriFenUtils.getOrgnName on
   * every call, so the result follows the latest setOrgnId.
   */
  public String getOrgnNam() {
    return TorriFenUtils.getOrgnName(_persistence_get_orgnId());
  }

  public SysUser setOrgnNam(String orgnNam) {
    this.orgnNam = orgnNam;
    return this;
  }

  @Transient
  private String companyNam;

  /**
   * Uses the same organisation-name lookup as getOrgnNam, but keyed by companyCodId, so a company
   * ID resolves through the same table of names.
   */
  public String getCompanyNam() {
    return TorriFenUtils.getOrgnName(_persistence_get_companyCodId());
  }

  public SysUser setCompanyNam(String companyNam) {
    this.companyNam = companyNam;
    return this;
  }

  @Transient private String sexStr;

  /**
   * Resolves the stored sex code to its label in the SYS_USER_SEX dictionary on each call; the
   * result depends on whatever that lookup returns for the code.
   */
  public String getSexStr() {
    return TorriFenUtils.getSysDictLabel("SYS_USER_SEX", _persistence_get_sex());
  }

  public SysUser setSexStr(String sexStr) {
    this.sexStr = sexStr;
    return this;
  }

  @Transient private String sexColor;

  /**
   * Resolves the stored sex code to the display colour recorded for it in the SYS_USER_SEX
   * dictionary, using the same key as getSexStr.
   */
  public String getSexColor() {
    return TorriFenUtils.getSysDictDataColor("SYS_USER_SEX", _persistence_get_sex());
  }

  public SysUser setSexColor(String sexColor) {
    this.sexColor = sexColor;
    return this;
  }

  /**
   * JPA requires a no-argument constructor to create instances when it loads rows, and
   * _persistence_new also builds new instances through it.
   */
  public SysUser() {}

  /**
   * Copies each mapped column plus the inherited record and update fields through the chained
   * setters, so every copied value also passes through the property-change call. Timestamps are
   * shared by reference, not duplicated. Roles, the super-admin flag and the transient display
   * fields are not copied, so the new instance starts with null roles and false.
   */
  public SysUser(SysUser sysUser) {
    setUserId(sysUser.getUserId())
        .setOrgnId(sysUser.getOrgnId())
        .setCompanyCodId(sysUser.getCompanyCodId())
        .setAccount(sysUser.getAccount())
        .setAccountPassDate(sysUser.getAccountPassDate())
        .setLockId(sysUser.getLockId())
        .setStopId(sysUser.getStopId())
        .setName(sysUser.getName())
        .setPassword(sysUser.getPassword())
        .setPwModifyTim(sysUser.getPwModifyTim())
        .setDonotChgId(sysUser.getDonotChgId())
        .setNextChgId(sysUser.getNextChgId())
        .setSkin(sysUser.getSkin())
        .setLanguage(sysUser.getLanguage())
        .setToken(sysUser.getToken())
        .setExpTimestamp(sysUser.getExpTimestamp())
        .setDelFlg(sysUser.getDelFlg())
        .setUserType(sysUser.getUserType())
        .setEmail(sysUser.getEmail())
        .setPhonenumber(sysUser.getPhonenumber())
        .setSex(sysUser.getSex())
        .setAvatar(sysUser.getAvatar())
        .setAvatarUrl(sysUser.getAvatarUrl())
        .setLoginIp(sysUser.getLoginIp())
        .setLoginDate(sysUser.getLoginDate())
        .setDescription(sysUser.getDescription())
        .setRecNam(sysUser.getRecNam())
        .setRecTim(sysUser.getRecTim())
        .setUpdNam(sysUser.getUpdNam())
        .setUpdTim(sysUser.getUpdTim())
        .setSourceOrgnId(sysUser.getSourceOrgnId());
  }

  /**
   * Called after a clone is made, to detach the clone from the source object's persistence state.
   */
  @Override
  public Object _persistence_post_clone() {
    // Lets the superclass reset its own post-clone state before this class clears the fields
    // below.
    super._persistence_post_clone();
    // Nulls the change listener, fetch group, session and cached primary key so the clone neither
    // reports changes to the source's listener nor reuses its session or cached key.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    return this;
  }

  /**
   * Ignores the argument and returns a blank instance, so the result never carries any of the
   * given object's values.
   */
  @Override
  public Object _persistence_new(PersistenceObject object) {
    return new SysUser();
  }

  /**
   * Returns the raw field for the named attribute without the fetch check that the public getters
   * run.
   */
  @Override
  public Object _persistence_get(String attribute) {
    // Names are compared with ==, so a match needs the identical String instance, such as an
    // interned literal. An equal String built at run time, for example by concatenation, matches
    // none of these branches and falls through to the superclass.
    if (attribute == "companyCodId") return companyCodId;
    if (attribute == "skin") return skin;
    if (attribute == "phonenumber") return phonenumber;
    if (attribute == "loginDate") return loginDate;
    if (attribute == "description") return description;
    if (attribute == "language") return language;
    if (attribute == "accountPassDate") return accountPassDate;
    if (attribute == "donotChgId") return donotChgId;
    if (attribute == "password") return password;
    if (attribute == "nextChgId") return nextChgId;
    if (attribute == "loginIp") return loginIp;
    if (attribute == "email") return email;
    if (attribute == "expTimestamp") return expTimestamp;
    if (attribute == "orgnId") return orgnId;
    if (attribute == "avatarUrl") return avatarUrl;
    if (attribute == "sex") return sex;
    if (attribute == "stopId") return stopId;
    if (attribute == "avatar") return avatar;
    if (attribute == "pwModifyTim") return pwModifyTim;
    if (attribute == "userId") return userId;
    if (attribute == "token") return token;
    if (attribute == "lockId") return lockId;
    if (attribute == "delFlg") return delFlg;
    if (attribute == "name") return name;
    if (attribute == "userType") return userType;
    if (attribute == "account") return account;
    // Names not listed here, such as the inherited record and update columns, are resolved by the
    // superclass.
    return super._persistence_get(attribute);
  }

  /**
   * Writes the raw field by attribute name with no fetch check and no property-change call, so
   * changes made here are not reported the way the public setters report them.
   */
  @Override
  public void _persistence_set(String attribute, Object value) {
    // Name matching here is by reference, as in _persistence_get, so the same interned-name rule
    // applies.
    if (attribute == "companyCodId") {
      // The value is cast to the field's type, so passing, for example, a Timestamp for a String
      // column throws ClassCastException.
      companyCodId = (String) value;
      return;
    }
    if (attribute == "skin") {
      skin = (String) value;
      return;
    }
    if (attribute == "phonenumber") {
      phonenumber = (String) value;
      return;
    }
    if (attribute == "loginDate") {
      loginDate = (Timestamp) value;
      return;
    }
    if (attribute == "description") {
      description = (String) value;
      return;
    }
    if (attribute == "language") {
      language = (String) value;
      return;
    }
    if (attribute == "accountPassDate") {
      accountPassDate = (Timestamp) value;
      return;
    }
    if (attribute == "donotChgId") {
      donotChgId = (String) value;
      return;
    }
    if (attribute == "password") {
      password = (String) value;
      return;
    }
    if (attribute == "nextChgId") {
      nextChgId = (String) value;
      return;
    }
    if (attribute == "loginIp") {
      loginIp = (String) value;
      return;
    }
    if (attribute == "email") {
      email = (String) value;
      return;
    }
    if (attribute == "expTimestamp") {
      expTimestamp = (Timestamp) value;
      return;
    }
    if (attribute == "orgnId") {
      orgnId = (String) value;
      return;
    }
    if (attribute == "avatarUrl") {
      avatarUrl = (String) value;
      return;
    }
    if (attribute == "sex") {
      sex = (String) value;
      return;
    }
    if (attribute == "stopId") {
      stopId = (String) value;
      return;
    }
    if (attribute == "avatar") {
      avatar = (String) value;
      return;
    }
    if (attribute == "pwModifyTim") {
      pwModifyTim = (Timestamp) value;
      return;
    }
    if (attribute == "userId") {
      userId = (String) value;
      return;
    }
    if (attribute == "token") {
      token = (String) value;
      return;
    }
    if (attribute == "lockId") {
      lockId = (String) value;
      return;
    }
    if (attribute == "delFlg") {
      delFlg = (String) value;
      return;
    }
    if (attribute == "name") {
      name = (String) value;
      return;
    }
    if (attribute == "userType") {
      userType = (String) value;
      return;
    }
    if (attribute == "account") {
      account = (String) value;
      return;
    }
    // Unlisted names go to the superclass, which owns the inherited columns.
    super._persistence_set(attribute, value);
  }

  /**
   * Each _persistence_get_ method below checks that the attribute has been fetched before
   * returning the field; the public getters all go through these methods.
   */
  public String _persistence_get_companyCodId() {
    _persistence_checkFetched("companyCodId");
    return this.companyCodId;
  }

  /**
   * Each _persistence_set_ method runs the fetch check for writing first, then reports the change,
   * then assigns. The property-change call reads this.companyCodId before the assignment, so it
   * receives the previous value; assigning first would report the new value as both old and new.
   */
  public void _persistence_set_companyCodId(String companyCodId) {
    _persistence_checkFetchedForSet("companyCodId");
    _persistence_propertyChange("companyCodId", this.companyCodId, companyCodId);
    this.companyCodId = companyCodId;
  }

  public String _persistence_get_skin() {
    _persistence_checkFetched("skin");
    return this.skin;
  }

  public void _persistence_set_skin(String skin) {
    _persistence_checkFetchedForSet("skin");
    _persistence_propertyChange("skin", this.skin, skin);
    this.skin = skin;
  }

  public String _persistence_get_phonenumber() {
    _persistence_checkFetched("phonenumber");
    return this.phonenumber;
  }

  public void _persistence_set_phonenumber(String phonenumber) {
    _persistence_checkFetchedForSet("phonenumber");
    _persistence_propertyChange("phonenumber", this.phonenumber, phonenumber);
    this.phonenumber = phonenumber;
  }

  public Timestamp _persistence_get_loginDate() {
    _persistence_checkFetched("loginDate");
    return this.loginDate;
  }

  public void _persistence_set_loginDate(Timestamp loginDate) {
    _persistence_checkFetchedForSet("loginDate");
    _persistence_propertyChange("loginDate", this.loginDate, loginDate);
    this.loginDate = loginDate;
  }

  public String _persistence_get_description() {
    _persistence_checkFetched("description");
    return this.description;
  }

  public void _persistence_set_description(String description) {
    _persistence_checkFetchedForSet("description");
    _persistence_propertyChange("description", this.description, description);
    this.description = description;
  }

  public String _persistence_get_language() {
    _persistence_checkFetched("language");
    return this.language;
  }

  public void _persistence_set_language(String language) {
    _persistence_checkFetchedForSet("language");
    _persistence_propertyChange("language", this.language, language);
    this.language = language;
  }

  public Timestamp _persistence_get_accountPassDate() {
    _persistence_checkFetched("accountPassDate");
    return this.accountPassDate;
  }

  public void _persistence_set_accountPassDate(Timestamp accountPassDate) {
    _persistence_checkFetchedForSet("accountPassDate");
    _persistence_propertyChange("accountPassDate", this.accountPassDate, accountPassDate);
    this.accountPassDate = accountPassDate;
  }

  public String _persistence_get_donotChgId() {
    _persistence_checkFetched("donotChgId");
    return this.donotChgId;
  }

  public void _persistence_set_donotChgId(String donotChgId) {
    _persistence_checkFetchedForSet("donotChgId");
    _persistence_propertyChange("donotChgId", this.donotChgId, donotChgId);
    this.donotChgId = donotChgId;
  }

  /**
   * Returns the stored password only after the fetch check, the same path used for every other
   * column.
   */
  public String _persistence_get_password() {
    _persistence_checkFetched("password");
    return this.password;
  }

  /**
   * A write goes through the same change reporting as the other columns, so an unchanged or
   * changed password is reported with both values.
   */
  public void _persistence_set_password(String password) {
    _persistence_checkFetchedForSet("password");
    _persistence_propertyChange("password", this.password, password);
    this.password = password;
  }

  public String _persistence_get_nextChgId() {
    _persistence_checkFetched("nextChgId");
    return this.nextChgId;
  }

  public void _persistence_set_nextChgId(String nextChgId) {
    _persistence_checkFetchedForSet("nextChgId");
    _persistence_propertyChange("nextChgId", this.nextChgId, nextChgId);
    this.nextChgId = nextChgId;
  }

  public String _persistence_get_loginIp() {
    _persistence_checkFetched("loginIp");
    return this.loginIp;
  }

  public void _persistence_set_loginIp(String loginIp) {
    _persistence_checkFetchedForSet("loginIp");
    _persistence_propertyChange("loginIp", this.loginIp, loginIp);
    this.loginIp = loginIp;
  }

  public String _persistence_get_email() {
    _persistence_checkFetched("email");
    return this.email;
  }

  public void _persistence_set_email(String email) {
    _persistence_checkFetchedForSet("email");
    _persistence_propertyChange("email", this.email, email);
    this.email = email;
  }

  public Timestamp _persistence_get_expTimestamp() {
    _persistence_checkFetched("expTimestamp");
    return this.expTimestamp;
  }

  public void _persistence_set_expTimestamp(Timestamp expTimestamp) {
    _persistence_checkFetchedForSet("expTimestamp");
    _persistence_propertyChange("expTimestamp", this.expTimestamp, expTimestamp);
    this.expTimestamp = expTimestamp;
  }

  /**
   * getOrgnNam reads orgnId through this accessor rather than the field, so the organisation
   * lookup also runs after the fetch check.
   */
  public String _persistence_get_orgnId() {
    _persistence_checkFetched("orgnId");
    return this.orgnId;
  }

  public void _persistence_set_orgnId(String orgnId) {
    _persistence_checkFetchedForSet("orgnId");
    _persistence_propertyChange("orgnId", this.orgnId, orgnId);
    this.orgnId = orgnId;
  }

  public String _persistence_get_avatarUrl() {
    _persistence_checkFetched("avatarUrl");
    return this.avatarUrl;
  }

  public void _persistence_set_avatarUrl(String avatarUrl) {
    _persistence_checkFetchedForSet("avatarUrl");
    _persistence_propertyChange("avatarUrl", this.avatarUrl, avatarUrl);
    this.avatarUrl = avatarUrl;
  }

  /**
   * getSexStr and getSexColor both read sex through this accessor, so each dictionary lookup
   * starts with a fetch check.
   */
  public String _persistence_get_sex() {
    _persistence_checkFetched("sex");
    return this.sex;
  }

  public void _persistence_set_sex(String sex) {
    _persistence_checkFetchedForSet("sex");
    _persistence_propertyChange("sex", this.sex, sex);
    this.sex = sex;
  }

  public String _persistence_get_stopId() {
    _persistence_checkFetched("stopId");
    return this.stopId;
  }

  public void _persistence_set_stopId(String stopId) {
    _persistence_checkFetchedForSet("stopId");
    _persistence_propertyChange("stopId", this.stopId, stopId);
    this.stopId = stopId;
  }

  public String _persistence_get_avatar() {
    _persistence_checkFetched("avatar");
    return this.avatar;
  }

  public void _persistence_set_avatar(String avatar) {
    _persistence_checkFetchedForSet("avatar");
    _persistence_propertyChange("avatar", this.avatar, avatar);
    this.avatar = avatar;
  }

  public Timestamp _persistence_get_pwModifyTim() {
    _persistence_checkFetched("pwModifyTim");
    return this.pwModifyTim;
  }

  public void _persistence_set_pwModifyTim(Timestamp pwModifyTim) {
    _persistence_checkFetchedForSet("pwModifyTim");
    _persistence_propertyChange("pwModifyTim", this.pwModifyTim, pwModifyTim);
    this.pwModifyTim = pwModifyTim;
  }

  /**
   * Reads the primary key column after the same fetch check as the other columns.
   */
  public String _persistence_get_userId() {
    _persistence_checkFetched("userId");
    return this.userId;
  }

  /**
   * The old and new primary key values are passed to the property-change call before the new value
   * is stored.
   */
  public void _persistence_set_userId(String userId) {
    _persistence_checkFetchedForSet("userId");
    _persistence_propertyChange("userId", this.userId, userId);
    this.userId = userId;
  }

  public String _persistence_get_token() {
    _persistence_checkFetched("token");
    return this.token;
  }

  public void _persistence_set_token(String token) {
    _persistence_checkFetchedForSet("token");
    _persistence_propertyChange("token", this.token, token);
    this.token = token;
  }

  public String _persistence_get_lockId() {
    _persistence_checkFetched("lockId");
    return this.lockId;
  }

  public void _persistence_set_lockId(String lockId) {
    _persistence_checkFetchedForSet("lockId");
    _persistence_propertyChange("lockId", this.lockId, lockId);
    this.lockId = lockId;
  }

  public String _persistence_get_delFlg() {
    _persistence_checkFetched("delFlg");
    return this.delFlg;
  }

  public void _persistence_set_delFlg(String delFlg) {
    _persistence_checkFetchedForSet("delFlg");
    _persistence_propertyChange("delFlg", this.delFlg, delFlg);
    this.delFlg = delFlg;
  }

  public String _persistence_get_name() {
    _persistence_checkFetched("name");
    return this.name;
  }

  public void _persistence_set_name(String name) {
    _persistence_checkFetchedForSet("name");
    _persistence_propertyChange("name", this.name, name);
    this.name = name;
  }

  public String _persistence_get_userType() {
    _persistence_checkFetched("userType");
    return this.userType;
  }

  public void _persistence_set_userType(String userType) {
    _persistence_checkFetchedForSet("userType");
    _persistence_propertyChange("userType", this.userType, userType);
    this.userType = userType;
  }

  public String _persistence_get_account() {
    _persistence_checkFetched("account");
    return this.account;
  }

  public void _persistence_set_account(String account) {
    _persistence_checkFetchedForSet("account");
    _persistence_propertyChange("account", this.account, account);
    this.account = account;
  }

  /**
   * A fixed ID keeps serialized forms of this class compatible when other changes to the class
   * would alter a computed ID.
   */
  static final long serialVersionUID = -6928815463644702390L;
}
