<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>환영합니다</title></head>
<body>
<h1><%= request.getParameter("ID") %> 님, 환영합니다.</h1>
<p><a href="greeting.do">인사 보기</a> | <a href="logout.do">로그아웃</a></p>
</body>
</html>
