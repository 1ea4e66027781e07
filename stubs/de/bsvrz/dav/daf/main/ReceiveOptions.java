// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Empfangsoptionen; der Stand-in kennt nur die normalen.
 */
public class ReceiveOptions {
    private static final ReceiveOptions m_normal = new ReceiveOptions();

    private ReceiveOptions() {
    }

    public static ReceiveOptions normal() {
        return m_normal;
    }
}
