// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Empfaenger von Daten, die ueber den Datenverteiler gesendet werden.
 */
public interface ClientReceiverInterface {
    /**
     * Wird fuer jede gesendete Datensatzmenge aufgerufen, fuer die der Empfaenger angemeldet ist
     * @param results empfangene Datensaetze
     */
    void update(ResultData[] results);
}
