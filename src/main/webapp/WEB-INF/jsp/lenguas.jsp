<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Publicaciones en lenguas indígenas</title></head>
<body>
  <h1>Publicaciones en lenguas indígenas</h1>
  <p>Materiales de difusión traducidos a lenguas indígenas.</p>
  <p><s:a action="nuevaBusqueda">Nueva búsqueda</s:a></p>
</body>
</html>
