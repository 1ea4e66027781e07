// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

/**
 * Aspekt, ueber seine PID im Datenmodell zu finden.
 */
public class Aspect {
    /**
     * PID des Aspekts
     */
    final String m_pid;

    public Aspect(String pid) {
        m_pid = pid;
    }
}
