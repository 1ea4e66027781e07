// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.Aspect;
import de.bsvrz.dav.daf.main.config.AttributeGroup;

import java.util.Objects;

/**
 * Datenbeschreibung aus Attributgruppe und Aspekt.
 */
public class DataDescription {
    private final AttributeGroup m_atg;

    private final Aspect m_asp;

    public DataDescription(AttributeGroup atg, Aspect asp) {
        m_atg = atg;
        m_asp = asp;
    }

    public boolean equals(Object o) {
        return o instanceof DataDescription && ((DataDescription)o).m_atg == m_atg && ((DataDescription)o).m_asp == m_asp;
    }

    public int hashCode() {
        return Objects.hash(m_atg, m_asp);
    }
}
