/*
 * Persists a Consulta by passing it unchanged to the save method inherited from AbstractDao.
 */
package torveto.dao;

import torveto.coneccion.AbstractDao;
import torveto.coneccion.DataAccessLayerException;
import torveto.entities.Consulta;

public class ConsultaDAO extends AbstractDao {

    public void save(Consulta consulta) throws DataAccessLayerException {
        super.save(consulta);
    }

}
