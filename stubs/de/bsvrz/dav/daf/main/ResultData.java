// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

/**
 * Datensatz: Objekt, Datenbeschreibung, Datenzeit und die eigentlichen Daten.
 */
public class ResultData {
    private final SystemObject m_objekt;

    private final DataDescription m_dataDescription;

    private final long m_dataTime;

    private final Object m_data;

    public ResultData(SystemObject objekt, DataDescription dataDescription, long dataTime, Object data) {
        m_objekt = objekt;
        m_dataDescription = dataDescription;
        m_dataTime = dataTime;
        m_data = data;
    }

    public SystemObject getObject() {
        return m_objekt;
    }

    public DataDescription getDataDescription() {
        return m_dataDescription;
    }

    public long getDataTime() {
        return m_dataTime;
    }

    public Object getData() {
        return m_data;
    }
}
