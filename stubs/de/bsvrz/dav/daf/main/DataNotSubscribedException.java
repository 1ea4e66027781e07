// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Daten sind nicht zum Senden angemeldet.
 */
public class DataNotSubscribedException extends Exception {
    public DataNotSubscribedException(String meldung) {
        super(meldung);
    }
}
