/*
 * Collects what processing a command produced: the result code, named data, error messages and a
 * thrown exception. It keeps the RequestInfo it was made for. The copyDataTo methods copy every
 * data entry as attributes into the request, page, application or session scope.
 */
package tle.framework.component.impl.rp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

/**
 * <p>DefaultRequestProcessor가 커맨드 핸들러에 넘기는 처리 결과 클래스 입니다.</p>
 */
public class DefaultResult implements Result {

    private RequestInfo requestInfo;
    /**
     * Stays null until setCode is called.
     */
    private String code = null;
    /**
     * Keys are Strings, as setData takes them. Setting the same key again replaces its value.
     */
    private Map dataMap = new HashMap();
    private List errorMessageList = new ArrayList();
    private Throwable exception = null;

    public DefaultResult(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getCommandID() {
        return requestInfo.getCommandID();
    }

    public String getCode() {
        return code;
    }

    /**
     * <p>결과 코드를 설정합니다. UICreator는 이 코드로 화면을 고릅니다.</p>
     */
    public void setCode(String code) {
        this.code = code;
    }

    public Object getData(String key) {
        return dataMap.get(key);
    }

    public void setData(String key, Object value) {
        dataMap.put(key, value);
    }

    /**
     * Existing attributes with the same name are overwritten. Nothing is removed from dataMap.
     */
    public void copyDataTo(ServletRequest request) {
        Iterator iter = dataMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            request.setAttribute(key, dataMap.get(key));
        }
    }

    /**
     * PageContext.setAttribute with two arguments writes to page scope.
     */
    public void copyDataTo(PageContext pageContext) {
        Iterator iter = dataMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            pageContext.setAttribute(key, dataMap.get(key));
        }
    }

    public void copyDataTo(ServletContext context) {
        Iterator iter = dataMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            context.setAttribute(key, dataMap.get(key));
        }
    }

    public void copyDataTo(HttpSession session) {
        Iterator iter = dataMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            session.setAttribute(key, dataMap.get(key));
        }
    }

    /**
     * <p>예외가 설정되어 있을 때만 true 입니다. 오류 메시지만으로는 오류가 아닙니다.</p>
     */
    public boolean isErrorOccured() {
        return exception != null;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public String[] getErrorMessage() {
        // Returns a new array in the order the messages were added, so changing it does not affect
        // the result.
        String[] messages = new String[errorMessageList.size()];
        errorMessageList.toArray(messages);
        return messages;
    }

    public void addErrorMessage(String message) {
        errorMessageList.add(message);
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }
}
