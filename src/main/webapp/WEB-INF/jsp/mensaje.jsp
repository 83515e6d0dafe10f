<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Publicaciones</title></head>
<body>
  <p><s:property value="mensaje"/></p>
  <p><s:a action="nuevaBusqueda">Nueva búsqueda</s:a></p>
</body>
</html>
