// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Rolle eines Senders; der Stand-in kennt nur die Quelle.
 */
public class SenderRole {
    private static final SenderRole m_source = new SenderRole();

    private SenderRole() {
    }

    public static SenderRole source() {
        return m_source;
    }
}
