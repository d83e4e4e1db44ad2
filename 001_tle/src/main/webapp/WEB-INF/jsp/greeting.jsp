<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="tle" uri="/tle" %>
<html>
<head><title><tle:stringValue name="title"/></title></head>
<body>
<h1><tle:stringValue name="title"/></h1>
<p class="greeting">${greeting}</p>
<p><a href="logout.do">로그아웃</a></p>
</body>
</html>
