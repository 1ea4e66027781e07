// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Ein anderer Sender ist fuer diese Daten schon angemeldet.
 */
public class OneSubscriptionPerSendData extends Exception {
    public OneSubscriptionPerSendData(String meldung) {
        super(meldung);
    }
}
