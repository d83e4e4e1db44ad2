<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="tle.framework.component.spi.rp.Result" %>
<%@ taglib prefix="tle" uri="/tle" %>
<html>
<head><title><tle:stringValue name="title"/></title></head>
<body>
<h1><tle:stringValue name="title"/></h1>
<%
    Result result = (Result) request.getAttribute("DefaultUICreator.Result");
    String[] messages = result == null ? new String[0] : result.getErrorMessage();
    for (int i = 0; i < messages.length; i++) {
%>
<p class="error"><%= messages[i] %></p>
<%
    }
%>
<form method="post" action="login.do">
  ID <input type="text" name="ID">
  암호 <input type="password" name="password">
  <input type="submit" value="로그인">
</form>
</body>
</html>
