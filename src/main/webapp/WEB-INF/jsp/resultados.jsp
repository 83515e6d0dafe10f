<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Resultados</title></head>
<body>
  <h1><s:if test="clasificacion != null"><s:property value="clasificacion"/></s:if><s:else><s:property value="subcategoria"/></s:else></h1>
  <p><s:property value="numPublicaciones"/> publicaciones</p>
  <s:if test="listaVacia"><p>No se encontraron publicaciones.</p></s:if>
  <s:iterator value="lstPublicacion" var="publi">
    <h2><s:property value="tituloPublicacion"/></h2>
    <p><s:property value="descripcion"/></p>
    <p>Subcategoría:
      <s:a action="buscaSubcategoria">
        <s:param name="palabraClave" value="subcategoria.descSubcategoria"/>
        <s:param name="subcategoria" value="subcategoria.descSubcategoria"/>
        <s:property value="reemplazarinverso(descSubcategoria)"/>
      </s:a>
    </p>
    <s:set var="ignorado" value="cuentaIdioma(#publi)"/>
    <table>
      <tr>
        <s:iterator value="archivosOrdenados">
          <td width="<s:property value='#publi.tamaniotds'/>">
            <s:a href="%{@torveto.constants.Constantes@RUTAARCHIVOS + nombreArchivo}"><s:property value="tituloArchivo"/></s:a><br>
            <s:property value="idioma"/> <s:property value="imagen.tamanioImagen"/>
          </td>
        </s:iterator>
      </tr>
    </table>
  </s:iterator>
  <s:if test="pagination.pages > 1">
    <p>Páginas:
      <s:iterator begin="1" end="%{pagination.pages}" var="pagina">
        <s:if test="tipoBusqueda == 'buscaPalabraClave'">
          <s:a action="buscaPalabraClave"><s:param name="palabraClave" value="palabraOriginal"/><s:param name="pagination.page" value="#pagina"/><s:property value="#pagina"/></s:a>
        </s:if>
        <s:elseif test="tipoBusqueda == 'buscaSubcategoria'">
          <s:a action="buscaSubcategoria"><s:param name="palabraClave" value="subcategoria2"/><s:param name="subcategoria" value="subcategoria2"/><s:param name="pagination.page" value="#pagina"/><s:property value="#pagina"/></s:a>
        </s:elseif>
        <s:else>
          <s:a action="buscaClasificacion"><s:param name="pagination.page" value="#pagina"/><s:property value="#pagina"/></s:a>
        </s:else>
      </s:iterator>
    </p>
  </s:if>
  <p><s:a action="nuevaBusqueda">Nueva búsqueda</s:a></p>
</body>
</html>
