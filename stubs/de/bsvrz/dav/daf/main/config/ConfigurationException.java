// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

/**
 * Fehler beim Zugriff auf die Konfiguration.
 */
public class ConfigurationException extends Exception {
    public ConfigurationException(String meldung) {
        super(meldung);
    }
}
