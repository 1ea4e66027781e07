// Stand-in für den Debug-Logger der Datenverteiler-Funktionsbibliothek, den keine erreichbare Registry anbietet.
package de.bsvrz.sys.funclib.debug;

import java.util.logging.Logger;

/**
 * Debug-Logger, der alle Ausgaben an java.util.logging weitergibt.
 */
public class Debug {
    /**
     * Logger von java.util.logging, an den weitergegeben wird
     */
    private final Logger m_logger = Logger.getLogger(Debug.class.getName());

    /**
     * Gibt einen Debug-Logger zurueck
     * @return Debug-Logger
     */
    public static Debug getLogger() {
        return new Debug();
    }

    public void finest(String text) {
        m_logger.finest(text);
    }

    public void finer(String text) {
        m_logger.finer(text);
    }

    public void fine(String text) {
        m_logger.fine(text);
    }

    public void config(String text) {
        m_logger.config(text);
    }

    public void error(String text) {
        m_logger.severe(text);
    }
}
