// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Rolle eines Empfaengers; der Stand-in kennt nur den Empfaenger.
 */
public class ReceiverRole {
    private static final ReceiverRole m_receiver = new ReceiverRole();

    private ReceiverRole() {
    }

    public static ReceiverRole receiver() {
        return m_receiver;
    }
}
