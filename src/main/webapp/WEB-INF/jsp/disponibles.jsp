<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Publicaciones impresas disponibles</title></head>
<body>
  <h1>Publicaciones impresas disponibles</h1>
  <%@ include file="secciones.jspf" %>
  <p><s:a action="buscaFormulario">Solicitar publicaciones</s:a> | <s:a action="nuevaBusqueda">Nueva búsqueda</s:a></p>
</body>
</html>
