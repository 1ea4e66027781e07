/*
 * Tests call the Dua methods the way a DUA program would, on the model from
 * DuaBeispiel.datenModellErstellen, with a Programm subclass that records every ResultData
 * delivered through update. JUnit builds a new test instance per test method, so each test gets
 * its own connection, model and Programm, and setUp looks up the attribute group and aspect in
 * that model. The connection passes a sent data set only to receivers registered under an equal
 * object and DataDescription, and the receive assertions rest on that.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.bsvrz.dav.daf.main.ClientDavConnection;
import de.bsvrz.dav.daf.main.DataDescription;
import de.bsvrz.dav.daf.main.ResultData;
import de.bsvrz.dav.daf.main.config.Aspect;
import de.bsvrz.dav.daf.main.config.AttributeGroup;
import de.bsvrz.dav.daf.main.config.ConfigurationException;
import de.bsvrz.dav.daf.main.config.DataModel;
import de.bsvrz.dav.daf.main.config.SystemObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests der Funktionen von Dua, aufgerufen wie von einem DUA-Programm, auf dem Datenmodell des Beispiels.
 */
public class DuaTest {
    /**
     * DUA-Programm des Tests, das sich merkt, was ueber update() ankommt
     */
    private static class Programm extends DuaBeispiel {
        final List<ResultData> m_empfangen = new ArrayList<ResultData>();

        Programm(ClientDavConnection connection, DataModel dataModel) {
            super(connection, dataModel);
        }

        /**
         * Replaces the console output of DuaBeispiel with recording in arrival order, so tests can
         * compare whole lists.
         */
        public void update(ResultData[] results) {
            m_empfangen.addAll(Arrays.asList(results));
        }
    }

    /**
     * Field initializers run in textual order, so the connection and model must stay above m_dua
     * or the Programm would get nulls.
     */
    private final ClientDavConnection m_verbindung = new ClientDavConnection();
    private final DataModel m_modell = DuaBeispiel.datenModellErstellen();
    private final Programm m_dua = new Programm(m_verbindung, m_modell);
    private AttributeGroup m_atg;
    private Aspect m_asp;

    @Before
    public void setUp() throws ConfigurationException {
        m_atg = m_modell.getAttributeGroup(DuaBeispiel.ATG);
        m_asp = m_modell.getAspect(DuaBeispiel.ASP);
    }

    /**
     * getObject(String) returns null for an unknown PID, so a mistyped PID adds a null entry
     * instead of failing here.
     */
    private List<SystemObject> objekte(String... pids) {
        List<SystemObject> objekte = new ArrayList<SystemObject>();
        for (String pid : pids)
            objekte.add(m_modell.getObject(pid));
        return objekte;
    }

    private ResultData datensatz(String pid, Aspect asp) {
        // The payload is the PID and the data time is 0. The new DataDescription still matches
        // registrations because equals compares attribute group and aspect by identity.
        return new ResultData(m_modell.getObject(pid), new DataDescription(m_atg, asp), 0, pid);
    }

    private ResultData publizieren(String pid, Aspect asp) {
        ResultData result = datensatz(pid, asp);
        assertEquals(1, m_dua.publizieren(m_verbindung, result.getObject(), m_atg, asp, result));
        return result;
    }

    @Test
    public void publizierenMeldetAlsQuelleAnUndSendet() {
        // Only a receiver is registered. sendData throws without a source, so the delivery checked
        // below requires publizieren to register one itself.
        m_dua.datenAnmeldenObjekte(m_dua, objekte("fs1"), DuaBeispiel.ATG, DuaBeispiel.ASP);
        ResultData result = publizieren("fs1", m_asp);
        assertEquals(List.of(result), m_dua.m_empfangen);
    }

    @Test
    public void publizierenOhneAnmeldungNurNachQuelleAnmelden() {
        m_dua.datenAnmeldenObjekte(m_dua, objekte("fs1"), DuaBeispiel.ATG, DuaBeispiel.ASP);
        ResultData result = datensatz("fs1", m_asp);
        // fs1 has no source yet, so the expected result is 0 and nothing arrives.
        assertEquals(0, m_dua.publizierenOhneAnmeldung(m_verbindung, result.getObject(), result));
        assertTrue(m_dua.m_empfangen.isEmpty());

        m_dua.quelleAnmeldenObjekte(m_dua, objekte("fs1"), DuaBeispiel.ATG, DuaBeispiel.ASP);
        Programm zweiter = new Programm(m_verbindung, m_modell);
        zweiter.quelleAnmeldenObjekte(zweiter, objekte("fs2", "fs1"), DuaBeispiel.ATG, DuaBeispiel.ASP); // fs1 hat schon eine Quelle
        assertEquals(0, zweiter.publizierenOhneAnmeldung(m_verbindung, objekte("fs2").get(0), datensatz("fs2", m_asp)));
        assertEquals(1, m_dua.publizierenOhneAnmeldung(m_verbindung, result.getObject(), result));
        assertEquals(List.of(result), m_dua.m_empfangen);
    }

    @Test
    public void empfaengerBekommtNurAngemeldeteObjekteUndBeschreibung() {
        Programm parameterEmpfaenger = new Programm(m_verbindung, m_modell);
        m_dua.datenAnmeldenObjekte(m_dua, objekte("fs1"), DuaBeispiel.ATG, DuaBeispiel.ASP);
        // Registered through m_dua, but with parameterEmpfaenger as the receiver.
        m_dua.parameterAnmeldenObjekte(parameterEmpfaenger, objekte("fs2"), DuaBeispiel.ATG, DuaBeispiel.ASP);
        ResultData daten = publizieren("fs1", m_asp);
        ResultData parameter = publizieren("fs2", m_asp);
        // A new Aspect instance gives an unequal DataDescription, so no receiver gets this data
        // set.
        publizieren("fs1", new Aspect("asp.anderer"));
        publizieren("fs3", m_asp);
        assertEquals(List.of(daten), m_dua.m_empfangen);
        assertEquals(List.of(parameter), parameterEmpfaenger.m_empfangen);
    }

    @Test
    public void meldungAufKonsoleUndInLogdatei() throws Exception {
        File logdatei = new File("logging.txt");
        // The log file is deleted afterwards only if this test created it.
        boolean schonVorhanden = logdatei.exists();
        PrintStream konsole = System.out;
        ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
        System.setOut(new PrintStream(ausgabe, true));
        try {
            m_dua.meldung_absetzen(0, 11, Dua.MSG_TYP_MW_IMPLAUSIBEL, Dua.MSG_KEN_KZD_MW_QKFZ, Dua.MSG_GRUND_ANZAHL, 5, Dua.MSG_STATUS_ANMELDUNG);
            String zeile = letzteZeile(logdatei);
            assertTrue(ausgabe.toString().contains(zeile));
            for (String teil : new String[] {m_dua.klasse_ohne() + " mq1 ", "KurzZeit qKfz", "implausibel über Anzahl festgestellt (5)", "kommend"})
                assertTrue(zeile, zeile.contains(teil));

            m_dua.meldung_absetzen(0, 11, Dua.MSG_TYP_MW_IMPLAUSIBEL, Dua.MSG_KEN_KZD_MW_QKFZ, Dua.MSG_GRUND_ZEIT, 300, Dua.MSG_STATUS_ABMELDUNG);
            zeile = letzteZeile(logdatei);
            assertTrue(zeile, zeile.contains("(300 ms) gehend"));

            // Id 99 belongs to no object. The test expects a line containing "unbekannt Meldung"
            // rather than an exception.
            m_dua.meldung_absetzen(0, 99, Dua.MSG_TYP_MW_IMPLAUSIBEL, Dua.MSG_KEN_KZD_MW_QKFZ, Dua.MSG_GRUND_ANZAHL, 5, Dua.MSG_STATUS_ANMELDUNG);
            zeile = letzteZeile(logdatei);
            assertTrue(zeile, zeile.contains(" unbekannt Meldung"));
        } finally {
            System.setOut(konsole);
            if (!schonVorhanden)
                logdatei.delete();
        }
    }

    private static String letzteZeile(File datei) throws Exception {
        List<String> zeilen = Files.readAllLines(datei.toPath());
        // An empty file makes the index -1 and throws.
        return zeilen.get(zeilen.size() - 1);
    }

    @Test
    public void objektListeAusPidsUndKonfigurationsbereichen() throws ConfigurationException {
        List<SystemObject> liste = new ArrayList<SystemObject>();
        // Expects mq2 once although both its PID and kb2 select it, then mq3 from kb2. fs1 has the
        // wrong type and "unbekannt" matches nothing.
        m_dua.objektListeErstellen(m_modell, "typ.messQuerschnitt", "mq2:kb2:fs1:unbekannt", liste);
        assertEquals(objekte("mq2", "mq3"), liste);

        liste.clear();
        // An empty selection takes every object of the type.
        m_dua.objektListeErstellen(m_modell, "typ.messQuerschnitt", "", liste);
        assertEquals(objekte("mq1", "mq2", "mq3"), liste);

        assertThrows(ConfigurationException.class, () -> m_dua.objektListeErstellen(m_modell, "typ.unbekannt", "", new ArrayList<SystemObject>()));
    }

    @Test
    public void fahrStreifenAllerMessQuerschnitte() throws ConfigurationException {
        List<SystemObject> fahrStreifen = new ArrayList<SystemObject>();
        // mq1 gives fs1 and fs2, mq3 gives nothing, and mq2 adds only fs3 because fs2 is already
        // present.
        m_dua.fahrStreifenZuMessQuerschnittenBestimmen(objekte("mq1", "mq3", "mq2"), fahrStreifen);
        assertEquals(objekte("fs1", "fs2", "fs3"), fahrStreifen);
    }
}
