// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

import java.util.Arrays;
import java.util.List;

/**
 * Benannte Menge von Objekten eines Konfigurationsobjekts.
 */
public class ObjectSet {
    /**
     * Name der Menge
     */
    final String m_name;

    /**
     * Objekte der Menge
     */
    private final List<SystemObject> m_elemente;

    public ObjectSet(String name, SystemObject... elemente) {
        m_name = name;
        m_elemente = Arrays.asList(elemente);
    }

    public List<SystemObject> getElements() {
        return m_elemente;
    }
}
