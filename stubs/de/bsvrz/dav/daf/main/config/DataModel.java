// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main.config;

import java.util.List;
import java.util.function.Predicate;

/**
 * Datenmodell im Speicher, das sein Aufrufer im Code mit Typen (und so mit deren Objekten),
 * Attributgruppen und Aspekten fuellt.
 */
public class DataModel {
    /**
     * Typen des Datenmodells
     */
    private final List<SystemObjectType> m_typen;

    /**
     * Attributgruppen des Datenmodells
     */
    private final List<AttributeGroup> m_attributgruppen;

    /**
     * Aspekte des Datenmodells
     */
    private final List<Aspect> m_aspekte;

    public DataModel(List<SystemObjectType> typen, List<AttributeGroup> attributgruppen, List<Aspect> aspekte) {
        m_typen = typen;
        m_attributgruppen = attributgruppen;
        m_aspekte = aspekte;
    }

    /**
     * @param id Id des Objekts
     * @return das Objekt mit dieser Id
     * @throws ConfigurationException wenn kein Objekt diese Id hat
     */
    public SystemObject getObject(long id) throws ConfigurationException {
        SystemObject objekt = objektSuchen(o -> o.getId() == id);
        if (objekt == null)
            throw new ConfigurationException("Kein Objekt mit Id " + id);
        return objekt;
    }

    /**
     * @param pid PID des Objekts
     * @return das Objekt mit dieser PID oder null, wenn es keins gibt
     */
    public SystemObject getObject(String pid) {
        return objektSuchen(o -> o.getPid().equals(pid));
    }

    /**
     * @return das erste Objekt aller Typen, das die Bedingung erfuellt, oder null
     */
    private SystemObject objektSuchen(Predicate<SystemObject> bedingung) {
        for (SystemObjectType typ : m_typen) {
            for (SystemObject objekt : typ.m_elemente) {
                if (bedingung.test(objekt))
                    return objekt;
            }
        }
        return null;
    }

    /**
     * @param pid PID des Typs
     * @return der Typ oder null, wenn es ihn nicht gibt
     */
    public SystemObjectType getType(String pid) {
        for (SystemObjectType typ : m_typen) {
            if (typ.getPid().equals(pid))
                return typ;
        }
        return null;
    }

    /**
     * @throws ConfigurationException wenn es keine Attributgruppe mit dieser PID gibt
     */
    public AttributeGroup getAttributeGroup(String pid) throws ConfigurationException {
        for (AttributeGroup atg : m_attributgruppen) {
            if (atg.m_pid.equals(pid))
                return atg;
        }
        throw new ConfigurationException("Keine Attributgruppe " + pid);
    }

    /**
     * @throws ConfigurationException wenn es keinen Aspekt mit dieser PID gibt
     */
    public Aspect getAspect(String pid) throws ConfigurationException {
        for (Aspect asp : m_aspekte) {
            if (asp.m_pid.equals(pid))
                return asp;
        }
        throw new ConfigurationException("Kein Aspekt " + pid);
    }
}
