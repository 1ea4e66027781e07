// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Objekttyp; jedes Systemobjekt dieses Typs traegt sich bei seiner Erzeugung in ihn ein.
 */
public class SystemObjectType {
    /**
     * PID des Typs
     */
    private final String m_pid;

    /**
     * Objekte dieses Typs
     */
    final List<SystemObject> m_elemente = new ArrayList<SystemObject>();

    public SystemObjectType(String pid) {
        m_pid = pid;
    }

    public String getPid() {
        return m_pid;
    }

    /**
     * @return Liste aller Objekte dieses Typs
     */
    public List<SystemObject> getElements() {
        return new ArrayList<SystemObject>(m_elemente);
    }
}
