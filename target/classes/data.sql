-- TorriFen seed data: root organisation 0, admin (password admin123) in the super-admin role, settings, dictionary, menus
INSERT INTO SYS_ORGN (ID, PARENT_ID, ORGN_COD, NAME, EN_NAME, ORGN_TYP, COMPANY_ID, ANCESTORS)
VALUES ('0', '-1', '0', '集团总部', 'Head Office', '-2', '0', '0|');
INSERT INTO SYS_ORGN (ID, PARENT_ID, ORGN_COD, NAME, EN_NAME, ORGN_TYP, COMPANY_ID, ANCESTORS)
VALUES ('it', '0', 'it', '信息部', 'IT Department', '2', '0', '0|it|');

INSERT INTO SYS_USER (USER_ID, ORGN_ID, COMPANY_COD_ID, ACCOUNT, NAME, PASSWORD, LOCK_ID, STOP_ID, NEXT_CHG_ID, DEL_FLG, LANGUAGE, SEX, USER_TYPE)
VALUES ('admin', '0', '0', 'admin', '管理员', '0192023a7bbd73250516f069df18b500', '0', '0', '0', '0', 'zh', '1', '00');

INSERT INTO SYS_ROLE (ID, NAME, DESCRIPTION, IS_SUPER_ADMIN) VALUES ('superAdmin', '超级管理员', '拥有全部权限', '1');
INSERT INTO SYS_USER_ROLE (USER_ID, ROLE_ID) VALUES ('admin', 'superAdmin');

INSERT INTO SYS_CONFIG (ID, CONFIG_NAME, CONFIG_KEY, CONFIG_VALUE, CONFIG_TYPE)
VALUES ('initPassword', '用户初始密码', 'sys.user.initPassword', '123456', 'Y');

INSERT INTO SYS_DICT_TYPE (ID, DICT_NAME, DICT_TYPE) VALUES ('sysUserSex', '用户性别', 'SYS_USER_SEX');
INSERT INTO SYS_DICT_DATA (ID, DICT_SORT, DICT_LABEL, DICT_VALUE, COLOR, DICT_TYPE) VALUES ('sexMale', 1, '男', '1', 'blue', 'SYS_USER_SEX');
INSERT INTO SYS_DICT_DATA (ID, DICT_SORT, DICT_LABEL, DICT_VALUE, COLOR, DICT_TYPE) VALUES ('sexFemale', 2, '女', '2', 'red', 'SYS_USER_SEX');

INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, ICON_CLS, SORTER)
VALUES ('system', '-1', '系统管理', 'System', '1', 'open', NULL, 'system', '1', 'ant-design:setting-outlined', 1);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysUser', 'system', '用户管理', 'Users', '1', 'open', '/system/user/index', 'user', '1', 1);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysRole', 'system', '角色管理', 'Roles', '1', 'open', '/system/role/index', 'role', '1', 2);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysOrgn', 'system', '部门管理', 'Organisations', '1', 'open', '/system/orgn/index', 'orgn', '1', 3);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysPrivilege', 'system', '菜单管理', 'Menus', '1', 'open', '/system/privilege/index', 'privilege', '1', 4);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysConfig', 'system', '参数设置', 'Settings', '1', 'open', '/system/config/index', 'config', '1', 5);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('sysDict', 'system', '字典管理', 'Dictionaries', '1', 'open', '/system/dict/index', 'dict', '1', 6);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, ICON_CLS, SORTER)
VALUES ('generator', '-1', '代码生成', 'Generator', '1', 'open', NULL, 'generator', '1', 'ant-design:code-outlined', 2);
INSERT INTO SYS_PRIVILEGE (ID, PARENT_ID, TEXT, EN_TEXT, PRIVILEGE_TYPE, STATE, URL, PATH, OPEN_TYPE, SORTER)
VALUES ('cTemplate', 'generator', '模板管理', 'Templates', '1', 'open', '/generator/template/index', 'template', '1', 1);
