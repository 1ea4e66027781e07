// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

/**
 * Konfigurationsobjekt, das benannte Objektmengen haben kann.
 */
public class ConfigurationObject extends SystemObject {
    /**
     * Mengen des Objekts
     */
    private final ObjectSet[] m_mengen;

    public ConfigurationObject(long id, String pid, SystemObjectType typ, ConfigurationObject bereich, ObjectSet... mengen) {
        super(id, pid, typ, bereich);
        m_mengen = mengen;
    }

    /**
     * @param name Name der Menge
     * @return die Menge oder null, wenn das Objekt keine Menge dieses Namens hat
     */
    public ObjectSet getObjectSet(String name) {
        for (ObjectSet menge : m_mengen) {
            if (menge.m_name.equals(name))
                return menge;
        }
        return null;
    }
}
