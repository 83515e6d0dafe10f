<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>Solicitud de publicaciones impresas</title></head>
<body>
  <h1>Solicitud de publicaciones impresas</h1>
  <form action="<s:url action='suscription'/>" method="post">
    <s:iterator value="#{'geo':'Riesgos geológicos', 'hid':'Riesgos hidrometeorológicos', 'quim':'Riesgos químicos y sanitarios', 'esp':'Series especiales', 'prev':'Prevención / Preparación', 'inst':'Institucionales'}" var="seccion">
      <s:if test="!disponibles[key].isEmpty()">
        <h3><s:property value="value"/></h3>
        <s:iterator value="disponibles[#seccion.key]" status="fila">
          <s:set var="campo">disponibles.<s:property value="#seccion.key"/>[<s:property value="#fila.index"/>]</s:set>
          <p>
            <input type="checkbox" name="<s:property value='#campo'/>.seleccionado" value="true">
            <input type="hidden" name="<s:property value='#campo'/>.publicacion" value="<s:property value='publicacion'/>">
            <s:property value="publicacion"/>
            <select name="<s:property value='#campo'/>.cantidadSeleccionada">
              <s:iterator value="lista"><option><s:property/></option></s:iterator>
            </select>
          </p>
        </s:iterator>
      </s:if>
    </s:iterator>

    <h3>Datos del solicitante</h3>
    <p>Nombre: <input name="usuario.nombre"> Primer apellido: <input name="usuario.primerapellido"> Segundo apellido: <input name="usuario.segundoapellido"></p>
    <p>Teléfono: <input name="usuario.telefono"> Correo electrónico: <input name="usuario.correoElectronico"></p>
    <p>
      <label><input type="radio" name="usuario.viveDF" value="1" checked> Recojo las publicaciones en persona</label>
      <label><input type="radio" name="usuario.viveDF" value="2"> Envío a domicilio</label>
    </p>
    <p>Vive en el Distrito Federal: <select name="usuario.viveEnDF"><option>Sí</option><option>No</option></select></p>
    <p>Calle y número: <input name="usuario.calleNumero"> Colonia: <input name="usuario.colonia"> Código postal: <input name="usuario.codigoPostal"></p>
    <p>Ciudad: <input name="usuario.ciudad"> Estado: <input name="usuario.estado"></p>
    <p><img src="<s:url value='/captcha.png'/>" alt="captcha"></p>
    <p><input type="submit" value="Enviar solicitud"></p>
  </form>
  <p><s:a action="nuevaBusqueda">Nueva búsqueda</s:a></p>
</body>
</html>
