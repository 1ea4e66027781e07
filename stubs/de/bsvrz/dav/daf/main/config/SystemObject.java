// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

/**
 * Systemobjekt der Konfiguration mit Id, PID, Typ und Konfigurationsbereich.
 */
public class SystemObject {
    /**
     * Id des Objekts
     */
    private final long m_id;

    /**
     * PID des Objekts
     */
    private final String m_pid;

    /**
     * Typ des Objekts
     */
    private final SystemObjectType m_typ;

    /**
     * Konfigurationsbereich, in dem das Objekt liegt (null bei keinem)
     */
    private final ConfigurationObject m_bereich;

    /**
     * Erzeugt das Objekt und traegt es in seinen Typ ein
     */
    public SystemObject(long id, String pid, SystemObjectType typ, ConfigurationObject bereich) {
        m_id = id;
        m_pid = pid;
        m_typ = typ;
        m_bereich = bereich;
        typ.m_elemente.add(this);
    }

    public long getId() {
        return m_id;
    }

    public String getPid() {
        return m_pid;
    }

    public SystemObjectType getType() {
        return m_typ;
    }

    /**
     * @param typPid PID eines Typs
     * @return true, wenn das Objekt von diesem Typ ist
     */
    public boolean isOfType(String typPid) {
        return m_typ.getPid().equals(typPid);
    }

    public ConfigurationObject getConfigurationArea() {
        return m_bereich;
    }

    public String toString() {
        return m_pid;
    }
}
