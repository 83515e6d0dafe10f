<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Publicaciones</title></head>
<body>
  <h1>Publicaciones</h1>
  <s:form action="buscaPalabraClave" method="get">
    <s:textfield name="palabraClave" label="Palabra clave"/>
    <s:submit value="Buscar"/>
  </s:form>
  <p>
    <s:a action="buscaClasificacion">Infografías</s:a> |
    <s:a action="buscaFormulario">Solicitud de publicaciones impresas</s:a> |
    <s:a action="lenguas">Publicaciones en lenguas indígenas</s:a>
  </p>
  <h2>Publicaciones impresas disponibles</h2>
  <%@ include file="secciones.jspf" %>
</body>
</html>
