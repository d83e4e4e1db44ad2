<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>권한 없음</title></head>
<body>
<h1>이 서비스를 사용할 권한이 없습니다.</h1>
<p><a href="logout.do">로그아웃</a></p>
</body>
</html>
