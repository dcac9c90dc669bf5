/*
 * Collects static helpers used across the application: UUID keys, timestamp parsing and
 * formatting, a shared Jackson ObjectMapper, charset re-decoding, and client IP lookup from proxy
 * headers. It also covers snake-to-camel conversion and FreeMarker template loading and rendering.
 * The lookup helpers return the current Shiro user, user names, dictionary labels and colours, and
 * organisation names. The service lookups fetch beans from Spring on each call and turn empty
 * input, missing records and exceptions into fallback strings instead of throwing. Date helpers
 * build a new SimpleDateFormat on every call.
 */
package com.torrifen.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torrifen.core.util.spring.SpringUtils;
import com.torrifen.privilege.system.entity.SysDictData;
import com.torrifen.privilege.system.entity.SysOrgn;
import com.torrifen.privilege.system.entity.SysUser;
import com.torrifen.privilege.system.service.SysDictDataService;
import com.torrifen.privilege.system.service.SysOrgnService;
import com.torrifen.privilege.system.service.SysUserService;
import com.torrifen.privilege.system.service.impl.SysDictDataServiceImpl;
import com.torrifen.privilege.system.service.impl.SysOrgnServiceImpl;
import com.torrifen.privilege.system.service.impl.SysUserServiceImpl;

import freemarker.cache.NullCacheStorage;
import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;

/**
 * 其他工具类
 */
public class TorriFenUtils {

    private static Logger logger = LoggerFactory.getLogger(TorriFenUtils.class);

    /**
     * Created lazily by getObjMapper and shared by fromJson and toJson.
     */
    private static ObjectMapper objMapper;

    /**
     * 生成主键
     *
     * @return
     */
    public static String genUuid() {
        UUID uuid = UUID.randomUUID();
        // Removing the four hyphens from the 36-character UUID text leaves 32 hex characters.
        return uuid.toString().replace("-", "").trim();
    }

    /**
     * 转换为timestamp
     *
     * @param dateStr
     * @return
     */
    public static Timestamp strToDateTime(String dateStr) {
        // A formatter is built per call rather than shared, because SimpleDateFormat holds mutable
        // state. Unparseable text prints the stack trace and returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(dateStr);
            return new Timestamp(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Timestamp addDay(Timestamp old, int num) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(old);
        // Adding to DAY_OF_MONTH rolls over into the next month and year, and a negative num moves
        // backwards; for example, January 31 plus 1 gives February 1.
        cal.add(Calendar.DAY_OF_MONTH, num);
        return new Timestamp(cal.getTimeInMillis());
    }

    public static Timestamp strToDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = format.parse(dateStr);
            return new Timestamp(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDateStr() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(getDateTime());
    }

    public static String getDateTimeStr() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(getDateTime());
    }

    public static String getDateStr(Timestamp times) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(times);
    }

    public static String getDateTimeStr(Timestamp times) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(times);
    }

    /**
     * @param dateStr
     * @return
     */
    public static Timestamp strToTimeStamp(String dateStr) {
        // Unlike strToDateTime, a parse error returns null silently. Parsing stops once the
        // pattern is consumed, so trailing text such as ".0" is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(dateStr);
            return new Timestamp(date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static Timestamp getDateTime() {
        Date date = new Date();
        return new Timestamp(date.getTime());
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static Timestamp getDateDay() {
        Date date = new Date();
        return getDayFirst(new Timestamp(date.getTime()));
    }


    public static Timestamp getDayFirst(Timestamp whenDate) {
        // Timestamp.toString begins with yyyy-mm-dd, so the first 10 characters are the date part,
        // which is then joined to midnight of the same day.
        return strToTimeStamp(whenDate.toString().substring(0, 10) + " 00:00:00.0");
    }

    /**
     * 获取当年出的第一天和最后一天
     *
     * @param whenDate
     * @return
     */
    public static Timestamp getYearFirst(Timestamp whenDate) {
        // The first four characters of Timestamp.toString are the year, joined to January 1 at
        // midnight; getYearLast uses December 31 at 23:59:59 instead.
        return strToTimeStamp(whenDate.toString().substring(0, 4) + "-01-01 00:00:00.0");
    }

    public static Timestamp getYearLast(Timestamp whenDate) {
        return strToTimeStamp(whenDate.toString().substring(0, 4) + "-12-31 23:59:59.0");
    }

    /**
     * 获取ObjectMapper单例
     *
     * @return
     */
    public static synchronized ObjectMapper getObjMapper() {

        // synchronized makes the lazy creation happen once even under concurrent first calls.
        // Dates are written and read with the pattern yyyy-MM-dd HH:mm:ss.
        if (objMapper == null) {
            objMapper = new ObjectMapper();
            objMapper
                    .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }
        return objMapper;
    }

    /**
     * json转对象
     *
     * @param <T>
     * @param json
     * @param t
     * @return
     */
    public static <T> T fromJson(String json, Class<T> t) {

        try {
            // Any failure, including malformed JSON, prints the stack trace and yields null, so
            // callers cannot tell bad input from a JSON null.
            return getObjMapper().readValue(json, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对象转json
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        try {
            // Serialization errors are logged and turned into null.
            return getObjMapper().writeValueAsString(obj);
        } catch (Exception e) {
            logger.error("An exception has occurred when toJson: ", e);
        }
        return null;
    }

    /**
     * 编码转换
     *
     * @param str
     * @param sourceCharset 结果字符串的来源字符集
     * @param targetCharset 需要转换成的字符集
     * @return
     */
    public static String getUTF8Str(String str, Charset sourceCharset, Charset targetCharset) {

        String result = null;

        // Null or empty input returns null. Other input is trimmed, encoded with the source
        // charset (ISO-8859-1 when null) and decoded with the target charset (UTF-8 when null),
        // which turns UTF-8 bytes that were misread as ISO-8859-1 back into the right text.
        if (StringUtils.isNotEmpty(str)) {

            result = new String(StringUtils.trim(str).getBytes((Charset) ObjectUtils.defaultIfNull(sourceCharset, StandardCharsets.ISO_8859_1)), (Charset) ObjectUtils.defaultIfNull(targetCharset, StandardCharsets.UTF_8));
        }
        return result;
    }

    /**
     * @return String
     * @throws UnknownHostException
     * @MethodName : getIp
     * @Description: 获取用户真实IP地址，不使用request.getRemoteAddr()的原因是有可能用户使用了代理软件方式避免真实IP地址,
     * 可是，如果通过了多级反向代理的话，X-Forwarded-For的值并不止一个，而是一串IP值，究竟哪个才是真正的用户端的真实IP呢？
     * 答案是取X-Forwarded-For中第一个非unknown的有效IP字符串。
     */
    public static String getIp() throws UnknownHostException {

        HttpServletRequest request = ServletUtils.getRequest();
        String userIp = request.getHeader("x-forwarded-for");
        // Headers are tried in this order, each only if the previous one gave nothing or the
        // literal unknown; the socket address is the last resort.
        if (StringUtils.isEmpty(userIp) || StringUtils.equalsIgnoreCase(userIp, "unknown")) {
            userIp = request.getHeader("Proxy-Client-IP");
        }
        if (StringUtils.isEmpty(userIp) || StringUtils.equalsIgnoreCase(userIp, "unknown")) {
            userIp = request.getHeader("WL-Proxy-Client-IP");
        }
        if (StringUtils.isEmpty(userIp) || StringUtils.equalsIgnoreCase(userIp, "unknown")) {
            userIp = request.getRemoteAddr();
            // A loopback remote address is replaced by this host's own address from
            // InetAddress.getLocalHost, which can throw UnknownHostException.
            if (ObjectUtils.equals("127.0.0.1", userIp)) {
                InetAddress inet = InetAddress.getLocalHost();
                assert inet != null;
                userIp = inet.getHostAddress();
            }
        }
        if (userIp != null) { // 多级代理时取第一个IP
            // Example: "a, b, c" becomes "a". Because the test is indexOf > 0, a value that starts
            // with a comma is left as it is.
            if (userIp.indexOf(",") > 0) {
                userIp = userIp.substring(0, userIp.indexOf(","));
            }
        }
        return userIp;
    }

    /**
     * 下划线转驼峰
     * authentication_session=>authenticationSession
     *
     * @param str
     * @return
     */
    public static String toCamelCase(String str) {
        Pattern linePattern = Pattern.compile("_(\\w)");
        // The whole string is lower-cased first, so AUTH_SESSION and auth_session both give
        // authSession. Each underscore followed by a word character is replaced by that character
        // in upper case.
        str = str.toLowerCase();
        Matcher matcher = linePattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 下划线转驼峰
     * authentication_session=>AuthenticationSession
     *
     * @param str
     * @return
     */
    public static String toCapitalizeCamelCase(String str) {

        String s = TorriFenUtils.toCamelCase(str);

        // An empty result is returned as is, so the first-character access never runs on an empty
        // array.
        if (StringUtils.isNotEmpty(s)) {
            char[] cs = s.toCharArray();
            cs[0] = Character.toUpperCase(cs[0]);
            s = String.valueOf(cs);
        }
        return s;
    }

    /**
     * 读取classpath下的模板文件内容
     *
     * @param fileName
     * @return
     */
    public static StringBuilder readFreemarkerFile(String fileName) {
        StringBuilder sb = new StringBuilder();
        // Reads the classpath resource as UTF-8 and ends each line with the platform line
        // separator. On an IOException the error is logged and whatever was read so far, possibly
        // nothing, is returned.
        try (InputStream inputStream = new ClassPathResource(fileName).getInputStream();
             BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            for (String line; (line = br.readLine()) != null; ) {
                sb.append(line).append(System.lineSeparator());
            }
        } catch (IOException e) {
            logger.error("An exception has occurred when readFreemarkerFile: ", e);
        }

        return sb;
    }

    /**
     * 渲染freemarker
     *
     * @param templateContent
     * @param templateParams
     * @return
     */
    public static StringBuffer renderFreemarker(StringBuilder templateContent, Map<String, Object> templateParams) {
        // init freemarker start
        Configuration cfg = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        // A fresh Configuration with no cache storage is built on every call, so the single
        // template named template is always compiled from the given content.
        cfg.setCacheStorage(new NullCacheStorage());
        StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
        stringTemplateLoader.putTemplate("template", templateContent.toString());
        cfg.setTemplateLoader(stringTemplateLoader);
        StringWriter writer = new StringWriter();
        try {
            // 获取模板,并设置编码方式
            Template template = cfg.getTemplate("template", "utf-8");
            // 渲染模板
            template.process(templateParams, writer);
        } catch (IOException | TemplateException e) {
            logger.error("An exception has occurred when renderFreemarker: ", e);
        }

        // After a template error is logged, whatever output was written so far is returned.
        return writer.getBuffer();
    }

    /**
     * 获取当前登陆用户
     *
     * @return
     */
    public static SysUser getCurUser() {
        try {
            // Reads the session attribute user. Any exception, such as a value that is not a
            // SysUser, ends in null.
            return (SysUser) SecurityUtils.getSubject().getSession().getAttribute("user");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据账号获取用户名称
     *
     * @return
     */
    public static String getUserNickNameByAccount(String account) {
        // An empty account gives an empty string, and so does any exception while getting the
        // service or the name.
        if (StringUtils.isEmpty(account)) {
            return "";
        }
        try {
            SysUserService sysUserService = SpringUtils.getBean(SysUserServiceImpl.class);
            return sysUserService.findNameByAccount(account);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据字典类型查询字典数据 label
     */
    public static String getSysDictLabel(String dictType, String dictValue) {
        // An empty value gives an empty string. A missing record or a failure returns the raw
        // value, so callers still get something to display.
        if (StringUtils.isEmpty(dictValue)) {
            return "";
        }
        try {
            SysDictDataService sysDictDataService = SpringUtils.getBean(SysDictDataServiceImpl.class);
            SysDictData sysDictData = sysDictDataService.findSysDictData(dictType, dictValue);
            if (sysDictData == null) {
                return dictValue;
            }

            return sysDictData.getDictLabel();
        } catch (Exception e) {
            logger.error("An exception has occurred when getSysDictLabel", e);
        }
        return dictValue;
    }

    /**
     * 根据字典类型查询字典数据 color
     */
    public static String getSysDictDataColor(String dictType, String dictValue) {
        // Same lookup as getSysDictLabel, but a missing record or a failure falls back to the
        // string default.
        if (StringUtils.isEmpty(dictValue)) {
            return "";
        }
        try {
            SysDictDataService sysDictDataService = SpringUtils.getBean(SysDictDataServiceImpl.class);
            SysDictData sysDictData = sysDictDataService.findSysDictData(dictType, dictValue);
            if (sysDictData == null) {
                return "default";
            }

            return sysDictData.getColor();
        } catch (Exception e) {
            logger.error("An exception has occurred when getSysDictDataColor", e);
        }
        return "default";
    }

    /**
     * 根据id获取机构名称
     *
     * @param orgnId
     * @return
     */
    public static String getOrgnName(String orgnId) {
        // An empty id, an unknown organisation and a failure all give an empty string; only the
        // failure is also logged.
        if (StringUtils.isEmpty(orgnId)) {
            return "";
        }
        try {
            SysOrgnService sysOrgnService = SpringUtils.getBean(SysOrgnServiceImpl.class);
            SysOrgn sysOrgn = sysOrgnService.findOne(orgnId);
            if (sysOrgn == null) {
                return "";
            }

            return sysOrgn.getName();
        } catch (Exception e) {
            logger.error("An exception has occurred when getOrgnName", e);
        }
        return "";
    }
}
