/*
 * Holds the data of the person asking for publications. The request form fills it through the
 * usuario.* parameters, and the request action reads it to build the mails. This plain bean does
 * no checking of its own. The action decides which fields are required: in the tests it rejects an
 * empty phone, and it rejects a missing address when viveDF is 2.
 */
package torveto.dtos;

import java.io.Serializable;

/**
 * Datos de quien solicita las publicaciones. viveDF es 1 si las recoge en persona y 2 si pide
 * que se le envíen; viveEnDF es el texto que imprime la hoja de la oficina.
 */
public class Usuario implements Serializable
{
    /**
     * A fixed version number, so serialized instances stay readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;

    private String nombre;
    private String primerapellido;
    private String segundoapellido;
    private String telefono;
    /**
     * Address that the confirmation mail is sent to in the request tests.
     */
    private String correoElectronico;
    /**
     * An int, so a request that never binds it leaves 0, which matches neither 1 nor 2.
     */
    private int viveDF;
    /**
     * Bound as its own form parameter. Nothing in this class keeps it in step with viveDF.
     */
    private String viveEnDF;
    /**
     * With the next four fields, this makes up the delivery address. In the tests, leaving them
     * out when viveDF is 2 makes the request fail.
     */
    private String calleNumero;
    private String colonia;
    private String codigoPostal;
    private String ciudad;
    private String estado;
    /**
     * Stored as text; no date parsing happens here.
     */
    private String fechaEntrega;

    public String getNombre()
    {
        return nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String getPrimerapellido()
    {
        return primerapellido;
    }

    public void setPrimerapellido(String primerapellido)
    {
        this.primerapellido = primerapellido;
    }

    public String getSegundoapellido()
    {
        return segundoapellido;
    }

    public void setSegundoapellido(String segundoapellido)
    {
        this.segundoapellido = segundoapellido;
    }

    public String getTelefono()
    {
        return telefono;
    }

    public void setTelefono(String telefono)
    {
        this.telefono = telefono;
    }

    public String getCorreoElectronico()
    {
        return correoElectronico;
    }

    public void setCorreoElectronico(String correoElectronico)
    {
        this.correoElectronico = correoElectronico;
    }

    public int getViveDF()
    {
        return viveDF;
    }

    public void setViveDF(int viveDF)
    {
        this.viveDF = viveDF;
    }

    public String getViveEnDF()
    {
        return viveEnDF;
    }

    public void setViveEnDF(String viveEnDF)
    {
        this.viveEnDF = viveEnDF;
    }

    public String getCalleNumero()
    {
        return calleNumero;
    }

    public void setCalleNumero(String calleNumero)
    {
        this.calleNumero = calleNumero;
    }

    public String getColonia()
    {
        return colonia;
    }

    public void setColonia(String colonia)
    {
        this.colonia = colonia;
    }

    public String getCodigoPostal()
    {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal)
    {
        this.codigoPostal = codigoPostal;
    }

    public String getCiudad()
    {
        return ciudad;
    }

    public void setCiudad(String ciudad)
    {
        this.ciudad = ciudad;
    }

    public String getEstado()
    {
        return estado;
    }

    public void setEstado(String estado)
    {
        this.estado = estado;
    }

    public String getFechaEntrega()
    {
        return fechaEntrega;
    }

    public void setFechaEntrega(String fechaEntrega)
    {
        this.fechaEntrega = fechaEntrega;
    }
}
