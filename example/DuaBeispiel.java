import de.bsvrz.dav.daf.main.ClientDavConnection;
import de.bsvrz.dav.daf.main.DataDescription;
import de.bsvrz.dav.daf.main.ResultData;
import de.bsvrz.dav.daf.main.config.Aspect;
import de.bsvrz.dav.daf.main.config.AttributeGroup;
import de.bsvrz.dav.daf.main.config.ConfigurationException;
import de.bsvrz.dav.daf.main.config.ConfigurationObject;
import de.bsvrz.dav.daf.main.config.DataModel;
import de.bsvrz.dav.daf.main.config.ObjectSet;
import de.bsvrz.dav.daf.main.config.SystemObject;
import de.bsvrz.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Beispiel eines DUA-Programms: setzt Verbindung und Datenmodell (Stand-in des Datenverteilers),
 * bestimmt Messquerschnitte und Fahrstreifen, publiziert je Fahrstreifen einen Datensatz und setzt eine Meldung ab.
 */
public class DuaBeispiel extends Dua {
    /**
     * PID der Attributgruppe der Beispieldaten
     */
    public static final String ATG = "atg.verkehrsDatenKurzZeitFs";

    /**
     * PID des Aspekts der Beispieldaten
     */
    public static final String ASP = "asp.externeErfassung";

    /**
     * The fields are inherited from Dua, and both arguments are stored without a null check.
     */
    public DuaBeispiel(ClientDavConnection connection, DataModel dataModel) {
        m_connection = connection;
        m_dataModel = dataModel;
    }

    /**
     * Erstellt das Beispiel-Datenmodell: Konfigurationsbereiche kb1 und kb2, Messquerschnitte mq1 (kb1),
     * mq2 und mq3 (kb2, ohne Fahrstreifen); fs2 gehoert zu mq1 und mq2.
     * @return Datenmodell
     */
    public static DataModel datenModellErstellen() {
        // Each object enters itself into its type when it is built. That is why mq1 to mq3 need no
        // variable: the model finds them through the type lists given at the end.
        SystemObjectType typKb = new SystemObjectType("typ.konfigurationsBereich");
        SystemObjectType typMq = new SystemObjectType("typ.messQuerschnitt");
        SystemObjectType typFs = new SystemObjectType("typ.fahrStreifen");
        // The areas themselves lie in no area, so their area is null.
        ConfigurationObject kb1 = new ConfigurationObject(1, "kb1", typKb, null);
        ConfigurationObject kb2 = new ConfigurationObject(2, "kb2", typKb, null);
        SystemObject fs1 = new ConfigurationObject(21, "fs1", typFs, kb1);
        SystemObject fs2 = new ConfigurationObject(22, "fs2", typFs, kb1);
        SystemObject fs3 = new ConfigurationObject(23, "fs3", typFs, kb2);
        // fs2 belongs to both mq1 and mq2. The tests expect it only once when the lanes of both
        // are collected.
        new ConfigurationObject(11, "mq1", typMq, kb1, new ObjectSet("FahrStreifen", fs1, fs2));
        new ConfigurationObject(12, "mq2", typMq, kb2, new ObjectSet("FahrStreifen", fs2, fs3));
        // mq3 has no object set at all, so asking it for "FahrStreifen" gives null.
        new ConfigurationObject(13, "mq3", typMq, kb2);
        // The order of the types fixes the order in which objects are searched by Id or PID.
        return new DataModel(List.of(typKb, typMq, typFs), List.of(new AttributeGroup(ATG)), List.of(new Aspect(ASP)));
    }

    /**
     * Gibt jeden empfangenen Datensatz aus
     */
    public void update(ResultData[] results) {
        // A single call may carry several records. Each one is printed with its data time as a
        // Date.
        for (ResultData result : results)
            System.out.println("empfangen: " + result.getObject() + " " + new Date(result.getDataTime()) + " " + result.getData());
    }

    /**
     * @param args args[0]: mit : getrennte Liste von Messquerschnitten und/oder Konfigurationsbereichen (ohne: alle Bereiche)
     * @throws ConfigurationException bei Fehlern in der Konfiguration
     */
    public static void main(String[] args) throws ConfigurationException {
        DuaBeispiel dua = new DuaBeispiel(new ClientDavConnection(), datenModellErstellen());

        List<SystemObject> messQuerschnitte = new ArrayList<SystemObject>();
        // Without an argument the empty string is passed, which selects every cross-section, as
        // the test with "" shows.
        dua.objektListeErstellen(dua.m_dataModel, "typ.messQuerschnitt", args.length > 0 ? args[0] : "", messQuerschnitte);
        System.out.println("Messquerschnitte: " + messQuerschnitte);

        List<SystemObject> fahrStreifen = new ArrayList<SystemObject>();
        dua.fahrStreifenZuMessQuerschnittenBestimmen(messQuerschnitte, fahrStreifen);
        System.out.println("Fahrstreifen: " + fahrStreifen);

        // dua is registered as its own receiver, so every record published below comes back
        // through update and is printed.
        dua.datenAnmeldenObjekte(dua, fahrStreifen, ATG, ASP);
        AttributeGroup atg = dua.m_dataModel.getAttributeGroup(ATG);
        Aspect asp = dua.m_dataModel.getAspect(ASP);
        for (int i = 0; i < fahrStreifen.size(); i++) {
            SystemObject fs = fahrStreifen.get(i);
            // Lane i gets 10 * (i + 1), for example qKfz=10, 20 and 30 for three lanes.
            ResultData result = new ResultData(fs, new DataDescription(atg, asp), System.currentTimeMillis(), "qKfz=" + (10 * (i + 1)));
            System.out.println("publizieren " + fs + ": " + dua.publizieren(dua.m_connection, fs, atg, asp, result));
        }

        // The message refers to the first cross-section, so it is skipped when none was found.
        if (!messQuerschnitte.isEmpty())
            dua.meldung_absetzen(System.currentTimeMillis(), messQuerschnitte.get(0).getId(), MSG_TYP_MW_IMPLAUSIBEL,
                    MSG_KEN_KZD_MW_QKFZ, MSG_GRUND_ANZAHL, 5, MSG_STATUS_ANMELDUNG);
    }
}
