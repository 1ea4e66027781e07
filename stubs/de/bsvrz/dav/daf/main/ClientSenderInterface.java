// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

/**
 * Sender von Daten; der Stand-in ruft seine Methoden nicht auf.
 */
public interface ClientSenderInterface {
    void dataRequest(SystemObject object, DataDescription dataDescription, byte state);

    boolean isRequestSupported(SystemObject object, DataDescription dataDescription);
}
