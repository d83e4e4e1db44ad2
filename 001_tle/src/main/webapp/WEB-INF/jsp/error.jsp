<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="tle.framework.component.spi.rp.Result" %>
<html>
<head><title>오류</title></head>
<body>
<h1>오류가 발생했습니다.</h1>
<%
    Throwable t = (Throwable) request.getAttribute("DefaultUICreator.Exception");
    Result result = (Result) request.getAttribute("DefaultUICreator.Result");
    if (t == null && result != null) t = result.getException();
    String[] messages = result == null ? new String[0] : result.getErrorMessage();
    if (t != null) messages = new String[] { String.valueOf(t.getMessage()) };
    for (int i = 0; i < messages.length; i++) {
%>
<p class="error"><%= messages[i].replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") %></p>
<%
    }
%>
</body>
</html>
