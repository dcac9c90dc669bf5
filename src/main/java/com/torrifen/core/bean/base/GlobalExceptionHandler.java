/*
 * Turns exceptions thrown by controllers into TorriFenMessageCode response bodies. Spring picks
 * the handler whose exception type matches most closely. The Exception handler therefore receives
 * only what the two narrower handlers do not. Each handler logs the request URI with the full
 * stack trace.
 */
package com.torrifen.core.bean.base;

import com.torrifen.core.bean.message.TorriFenMessageCode;
import com.torrifen.core.util.message.TorriFenMessageFactory;

import java.sql.SQLIntegrityConstraintViolationException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @ClassName GlobalExceptionHandler
 * @Description 统一异常处理
 */
@ControllerAdvice
public class GlobalExceptionHandler {
  private static Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);
  
  /** 
   * @Description TorriFenRunTimeException异常处理
   **/
  @ExceptionHandler(value = TorriFenRunTimeException.class)
  @ResponseBody
  public TorriFenMessageCode defaultErrorHandler(HttpServletRequest req, TorriFenRunTimeException e)  {
    log.error(req.getRequestURI()+"============", e);
    // The exception builds its own message code through genMsg. No @ResponseStatus is declared, so
    // the status is not forced to 500 as it is in the catch-all handler.
    return e.genMsg();
  }


  /**
   * Integrity constraint violations are mapped by TorriFenMessageFactory, just like the catch-all,
   * but without the 500 status annotation.
   */
  @ExceptionHandler(value = SQLIntegrityConstraintViolationException.class)
  @ResponseBody
  public TorriFenMessageCode defaultErrorHandler(HttpServletRequest req, SQLIntegrityConstraintViolationException e) throws Exception {
    log.error(req.getRequestURI()+"============", e);
    return TorriFenMessageFactory.getInstance().exception(e).getMessageCode();
  }
  
  /**
   * This catch-all answers with HTTP 500 and a message code built by TorriFenMessageFactory from
   * the exception.
   */
  @ExceptionHandler(value = Exception.class)
  @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
  @ResponseBody
  public TorriFenMessageCode defaultErrorHandler(HttpServletRequest req, Exception e) {
    log.error(req.getRequestURI()+"============", e);
    return TorriFenMessageFactory.getInstance().exception(e).getMessageCode();
  }
}
