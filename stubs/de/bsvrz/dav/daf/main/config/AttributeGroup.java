// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

/**
 * Attributgruppe, ueber ihre PID im Datenmodell zu finden.
 */
public class AttributeGroup {
    /**
     * PID der Attributgruppe
     */
    final String m_pid;

    public AttributeGroup(String pid) {
        m_pid = pid;
    }
}
