import de.bsvrz.dav.daf.main.ClientDavConnection;
import de.bsvrz.dav.daf.main.ClientReceiverInterface;
import de.bsvrz.dav.daf.main.ClientSenderInterface;
import de.bsvrz.dav.daf.main.DataDescription;
import de.bsvrz.dav.daf.main.DataNotSubscribedException;
import de.bsvrz.dav.daf.main.OneSubscriptionPerSendData;
import de.bsvrz.dav.daf.main.ReceiveOptions;
import de.bsvrz.dav.daf.main.ReceiverRole;
import de.bsvrz.dav.daf.main.ResultData;
import de.bsvrz.dav.daf.main.SendSubscriptionNotConfirmed;
import de.bsvrz.dav.daf.main.SenderRole;
import de.bsvrz.dav.daf.main.config.Aspect;
import de.bsvrz.dav.daf.main.config.AttributeGroup;
import de.bsvrz.dav.daf.main.config.ConfigurationException;
import de.bsvrz.dav.daf.main.config.ConfigurationObject;
import de.bsvrz.dav.daf.main.config.DataModel;
import de.bsvrz.dav.daf.main.config.ObjectSet;
import de.bsvrz.dav.daf.main.config.SystemObject;
import de.bsvrz.dav.daf.main.config.SystemObjectType;
import de.bsvrz.sys.funclib.debug.Debug;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Klasse die Funktionen zum Publizieren und Anmelden von Daten enthaelt, zusaetzlich zum absetzen von Meldungen.
 * 
 */
public class Dua
implements ClientReceiverInterface, ClientSenderInterface, Runnable {
    /**
     * Debug-Logger
     */
    private static final Debug m_debug = Debug.getLogger();

    /**
     * Instanz des Kommunikationsobjekts mit der das Programm verbunden ist
     */
    protected ClientDavConnection m_connection = null;

    /**
     * Datenmodell der Konfiguration
     */
    protected DataModel m_dataModel = null;

    /**
     * Beobachter
     */
    protected ClientReceiverInterface m_beobachter = null;

    /**
     * festgelegte Kennungen fuer die Meldungen
     */
    public static final int MSG_TYP_MW_IMPLAUSIBEL = 1; //Messwert implausibel
    public static final int MSG_KEN_KZD_MW_QKFZ = 1;   //Kennung Kurzzeitdaten Messwert Verkehrsmenge QKfz
    public static final int MSG_KEN_KZD_MW_VKFZ = 2; //Kennung Kurzzeitdaten Messwert Geschwindigkeit VKfz
    public static final int MSG_KEN_KZD_MW_QLKW = 3; //K.Messwert Verkehrsmenge Lkw
    public static final int MSG_KEN_KZD_MW_VLKW = 4; //K. Mw Geschwindigkeit Lkw
    public static final int MSG_KEN_KZD_MW_QPKW = 5; //K. Mw Verkehrsmenge Pkw
    public static final int MSG_KEN_KZD_MW_VPKW = 6; //K. Mw Geschwindigkeit Pkw
    public static final int MSG_KEN_KZD_MW_B = 7; //K. Mw Belegungsgrad
    public static final int MSG_KEN_KZD_MW_TNETTO = 8; //K. Mw tNetto
    public static final int MSG_KEN_KZD_MW_SKFZ = 9; //K. Mw sKfz
    public static final int MSG_KEN_KZD_MW_VGKFZ = 10; //K. Mw vgKfz
    public static final int MSG_KEN_LZD_MW_QKFZ = 11; //L.Messwert Verkehrsmenge Kfz
    public static final int MSG_KEN_LZD_MW_QLKW = 12; //Kennung Langzeitdaten Messwert Verkehrsmenge Lkw

    public static final int MSG_GRUND_ANZAHL = 1; //Implausibilitaet ueber Anzahl festgestellt
    public static final int MSG_GRUND_ZEIT = 2; //Implausibilitaet ueber Zeit festgestellt

    /**
     * Status der Meldungen:
     */
    public static final int MSG_STATUS_ANMELDUNG = 1; //neue Meldung
    public static final int MSG_STATUS_ABMELDUNG = 2; //erledigte Meldung

    /**
     * Funktion zum Publizieren. Sind die Daten noch nicht zum Senden angemeldet,
     * wird als Quelle angemeldet und erneut gesendet.
     * @param connection Verbindung zum Datenverteiler, auf dem angemeldet werden soll
     * @param objekt Systemobjekt von dem publiziert werden soll
     * @param atg Attributgruppe
     * @param asp Aspekt
     * @param result Datenvektor der eigentlichen Daten
     * @return 1 wenn die Daten gesendet wurden, sonst 0
     */
    public int publizieren(ClientDavConnection connection, SystemObject objekt, AttributeGroup atg, Aspect asp, ResultData result)
    {
        // The loop ends after a successful send or once any error has set the flag. After a
        // successful source subscription it runs again and resends the same result, so 1 is
        // returned only if a send actually went through.
        boolean bResultPublished = false;
        int rueckgabe=0;
        while(!bResultPublished){
            try {
                connection.sendData(result);
                m_debug.finest("Daten gesendet");
                rueckgabe=1;
                bResultPublished = true;
            } catch (DataNotSubscribedException e1) {
                m_debug.finest("Daten nicht zum Senden angemeldet");

                // objekt, atg and asp are used only to build this subscription. The data sent is
                // always the unchanged result.
                DataDescription dds = new DataDescription(atg, asp);
                List<SystemObject> objekte = new ArrayList<SystemObject>();

                objekte.add(objekt);

                try {
                    // The subscription is made with this instance as sender and the source role.
                    // Its own dataRequest is empty and isRequestSupported returns false.
                    connection.subscribeSender(this, objekte, dds, SenderRole.source());
                    m_debug.finest(klasse() + "Datenanmeldung erfolgt");
                } catch (OneSubscriptionPerSendData e2) {
                    e2.printStackTrace();
                    bResultPublished = true;
                } catch (ConfigurationException e2) {
                    m_debug.error(klasse() + "Config");
                    e2.printStackTrace();
                    bResultPublished = true;
                }
            } catch (SendSubscriptionNotConfirmed e1) {
              e1.printStackTrace();
                bResultPublished = true;
            } catch (ConfigurationException e1) {
               e1.printStackTrace();
                bResultPublished = true;
            }


        }
        return rueckgabe;
    }

    /**
     * Funktion zum Publizieren, ohne dass vorher angemeldet wird
     * @param connection Verbindung zum Datenverteiler, ueber die gesendet wird
     * @param objekt Systemobjekt von dem publiziert werden soll
     * @param result Datenvektor der eigentlichen Daten
     * @return 1 wenn die Daten gesendet wurden, sonst 0
     */
    public int publizierenOhneAnmeldung(ClientDavConnection connection, SystemObject objekt,  ResultData result){
        boolean bResultPublished = false;
        int rueckgabe=0;
        // Every branch sets the flag, so this loop runs exactly once. It never subscribes, so
        // sending without an existing subscription returns 0.
        while (!bResultPublished) {
            try {
                connection.sendData(result);
                m_debug.finest("Daten gesendet");
                rueckgabe=1;
                bResultPublished = true;
            } catch (DataNotSubscribedException e1) {
                e1.printStackTrace();
                bResultPublished = true;
            } catch (SendSubscriptionNotConfirmed e1) {
                e1.printStackTrace();
                bResultPublished = true;
            } catch (ConfigurationException e1) {
                e1.printStackTrace();
                bResultPublished = true;
            }
        }
        return rueckgabe;
    }


    /**
     * Funktion um die Meldungen abzuschicken, die ueber Konsole/Protokoll sichtbar sind
     * @param zeitstempel Zeitstempel zu dem die Meldung generiert wurde
     * @param id  Id des Objektes, um das Messobjekt zu bezeichnen
     * @param typ Typ der Meldung
     * @param kennung Kennung des Messwertes, wenn der Typ Messwert implausibel ist
     * @param grund Kennung warum der Messwert in der Meldung als implausibel bezeichnet wurde
     * @param parameter parameter, der mit der Implausibilitaet einhergeht, z.B. Anzahl oder Zeit
     * @param status Status der Meldung Neu oder Abgearbeitet
     */
    public void meldung_absetzen(long zeitstempel, long id, int typ, int kennung, int grund, long parameter ,int status) {
        // Each text starts as "unbekannt", so an unknown status, kennung or grund still gives a
        // readable message.
        String pid = "unbekannt", meldung = "unbekannt", ken_text = "unbekannt", zeit = "unbekannt", st_text = "unbekannt";

        // Date.toString uses the default time zone of the JVM.
        zeit = new Date(zeitstempel).toString();

        try {
            // m_dataModel starts as null and must be set before this is called. The id is resolved
            // to a PID only for the message text.
            pid = m_dataModel.getObject(id).getPid();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }

        if (status == MSG_STATUS_ANMELDUNG)
            st_text = "kommend";
        if (status == MSG_STATUS_ABMELDUNG)
            st_text = "gehend";

        // Only type MSG_TYP_MW_IMPLAUSIBEL builds a message. For any other type, meldung stays
        // "unbekannt": nothing is printed, but "unbekannt" is still appended to the log file.
        if (typ == MSG_TYP_MW_IMPLAUSIBEL) {
            // Kennung 1 to 10 are short-term values and 11 to 12 long-term values. Any other
            // number leaves ken_text as "unbekannt".
            if (kennung == MSG_KEN_KZD_MW_QKFZ)
                ken_text = "KurzZeit qKfz";
            if (kennung == MSG_KEN_KZD_MW_VKFZ)
                ken_text = "KurzZeit vKfz";
            if (kennung == MSG_KEN_KZD_MW_QLKW)
                ken_text = "KurzZeit qLkw";
            if (kennung == MSG_KEN_KZD_MW_VLKW)
                ken_text = "KurzZeit vLkw";
            if (kennung == MSG_KEN_KZD_MW_QPKW)
                ken_text = "KurzZeit qPkw";
            if (kennung == MSG_KEN_KZD_MW_VPKW)
                ken_text = "KurzZeit vPkw";
            if (kennung == MSG_KEN_KZD_MW_B)
                ken_text = "KurzZeit b";
            if (kennung == MSG_KEN_KZD_MW_TNETTO)
                ken_text = "KurzZeit tNetto";
            if (kennung == MSG_KEN_KZD_MW_SKFZ)
                ken_text = "KurzZeit sKfz";
            if (kennung == MSG_KEN_KZD_MW_VGKFZ)
                ken_text = "KurzZeit vgKfz";
            if (kennung == MSG_KEN_LZD_MW_QKFZ)
                ken_text = "LangZeit qKfz";
            if (kennung == MSG_KEN_LZD_MW_QLKW)
                ken_text = "LangZeit qLkw";


            // Example for grund 1, kennung 1, parameter 5, status 1: "<date> <class name> <pid>
            // Meldung Messwert KurzZeit qKfz implausibel über Anzahl festgestellt (5) kommend".
            if (grund == MSG_GRUND_ANZAHL) {
                meldung = zeit + " " + klasse_ohne() + " " + pid + " Meldung Messwert " + ken_text + " implausibel über Anzahl festgestellt (" + parameter + ") " + st_text;
                System.out.println(meldung);
            }
            // For grund 2 the parameter is shown as a duration in milliseconds, e.g. "(3000 ms)".
            if (grund == MSG_GRUND_ZEIT) {
                meldung = zeit + " " + klasse_ohne() + " " + pid + " Meldung Messwert " + ken_text + " implausibel über Zeit festgestellt (" + parameter + " ms) " + st_text;
                System.out.println(meldung);
            }
        }


        try {

            // The file is opened in append mode, relative to the working directory, and is opened
            // and closed again on every call.
            BufferedWriter logdatei = new BufferedWriter(new FileWriter("logging.txt", true));

            logdatei.write(meldung);
            logdatei.newLine();

            logdatei.close();

        }

        catch(IOException e)

        {
            e.printStackTrace();
        }

    }

    /**
     * Gibt aktuellen Klassenname + Trenner zurueck
     * @return gibt Klassenname + Trenner zurueck
     */
    public String klasse() {
        // getClass() gives the runtime class, so subclasses log under their own name.
        return (this.getClass().getName() + "> ");
    }

    /**
     * Gibt den aktuellen Klassennamen ohne Trenner zurueck
     * @return gibt den aktuellen Klassennamen ohne Trenner zurueck
     */
    public String klasse_ohne() {
        return (this.getClass().getName());
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * de.bsvrz.dav.daf.main.ClientReceiverInterface#update(de.bsvrz.dav.daf
     * .main.ResultData[])
     */
    public void update(ResultData[] results) {
        // Nicht benutzt
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * de.bsvrz.dav.daf.main.ClientSenderInterface#dataRequest(de.bsvrz.dav
     * .daf.main.config.SystemObject,
     * de.bsvrz.dav.daf.main.DataDescription, byte)
     */
    public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
        // Nicht benutzt
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * de.bsvrz.dav.daf.main.ClientSenderInterface#isRequestSupported(de.bsvrz.dav
     * .daf.main.config.SystemObject, de.bsvrz.dav.daf.main.DataDescription)
     */
    public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
        // Returning false tells the data distributor that this sender does not want dataRequest
        // notifications.
        return false; // Nicht benutzt
    }

    public void run() {
        // Wird nicht benutzt

    }



    /**
     * Methode um Anmeldungen von Parametern zu veranlassen
     * @param instanz Eigene Instanz, die fuer diese Anmeldungen der Empfaenger sein soll
     * @param objekte Liste von Objekten, die zum Empfangen angemeldet werden sollen
     * @param atg Bezeichnung der Attributgruppe
     * @param asp Bezeichnung des Aspektes
     */
    public void parameterAnmeldenObjekte(ClientReceiverInterface instanz, List objekte, String atg, String asp) {

        m_debug.fine("ParameterAnmeldenObjekte " + atg + " " + asp + " für " + objekte);

        try {

            // atg and asp are PIDs looked up in m_dataModel. m_connection and m_dataModel must
            // both be set before calling.
            AttributeGroup atgParameter = m_dataModel.getAttributeGroup(atg);
            Aspect aspParameter = m_dataModel.getAspect(asp);

            DataDescription dd = new DataDescription(atgParameter, aspParameter);
            // Errors are only printed, and the caller gets no sign that the subscription failed.
            m_connection.subscribeReceiver(instanz, objekte, dd, ReceiveOptions.normal(),
                    ReceiverRole.receiver());
        } catch (DataNotSubscribedException e) {
            e.printStackTrace();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }

    }
    /**
     * Methode um Anmeldungen von Daten zu veranlassen
     * @param instanz Eigene Instanz, die fuer diese Anmeldungen der Empfaenger sein soll
     * @param objekte Liste von Objekten, die zum Empfangen angemeldet werden sollen
     * @param atg Bezeichnung der Attributgruppe
     * @param asp Bezeichnung des Aspektes
     */
    public void datenAnmeldenObjekte(ClientReceiverInterface instanz, List objekte, String atg, String asp) {

        m_debug.fine("DatenAnmeldenObjekte " + atg + " " + asp + " für " + objekte);
        try {

            AttributeGroup atgParameter = m_dataModel.getAttributeGroup(atg);
            Aspect aspParameter = m_dataModel.getAspect(asp);

            DataDescription dd = new DataDescription(atgParameter, aspParameter);
            // This is the same subscription as in parameterAnmeldenObjekte. Only the log text
            // differs.
            m_connection.subscribeReceiver(instanz, objekte, dd, ReceiveOptions.normal(),
                    ReceiverRole.receiver());
        }
        catch(DataNotSubscribedException e) {
            e.printStackTrace();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }
    /**
     * Methode um Anmeldungen von Quellen zu veranlassen
     * @param instanz Eigene Instanz, die fuer diese Anmeldungen der Sender sein soll
     * @param objekte Liste von Objekten, die zum Senden angemeldet werden sollen
     * @param atg Bezeichnung der Attributgruppe
     * @param asp Bezeichnung des Aspektes
     */
    public void quelleAnmeldenObjekte(ClientSenderInterface instanz, List objekte, String atg, String asp) {
        m_debug.fine("QuelleAnmeldenObjekte " + atg + " " + asp + " für " + objekte.size() + " " + objekte);
        try {

            AttributeGroup atgParameter = m_dataModel.getAttributeGroup(atg);
            Aspect aspParameter = m_dataModel.getAspect(asp);

            DataDescription dd = new DataDescription(atgParameter, aspParameter);

            // The subscription uses the source role for all objects in the list at once.
            // OneSubscriptionPerSendData is only printed.
            m_connection.subscribeSender(instanz, objekte, dd, SenderRole.source());
        } catch (OneSubscriptionPerSendData e) {
            e.printStackTrace();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }

    }

    /**
      * Erstellt eine Liste von Objekten des Typs pidObjektTyp. Einzelobjekte dieses Typs werden direkt
      * uebernommen, bei Konfigurationsbereichen alle darin enthaltenen Objekte dieses Typs.
      * Wenn keine Objektbezeichnung uebergeben wird, dann werden alle Konfigurationsbereiche verwendet.
      * @param dataModel Datenmodell der Konfiguration
      * @param pidObjektTyp PID des gesuchten Objekttyps
      * @param argument mit : getrennte Liste von Einzelobjekten und/oder Konfigurationsbereichen
      * @param objekte Liste, in die die gefundenen Objekte aufgenommen werden
      * @throws ConfigurationException wenn der Objekttyp nicht in der Konfiguration vorhanden ist
      */
       public void objektListeErstellen(DataModel dataModel, String pidObjektTyp, String argument, List<SystemObject> objekte)
            throws ConfigurationException {


            String[] argumente = null; // In diesem Feld werden die PIDs der uebergebenen Objekten in einzelnen Teilen gespeichert
            ConfigurationObject konfigurationsbereich; // Einzelne Konfigurationsbereiche zum lesen in der for Schleife
            SystemObject so; // Einzelne Objekte, Funktion getObject findet auch Konfigurationsbereiche
            List<SystemObject> alleObjekteTyp = null; // Liste mit allen Objekten von pidObjektTyp, wird nur bei Bedarf erzeugt



            // The type is checked first, so an unknown pidObjektTyp throws before objekte is
            // changed. argument must not be null, because length() is called on it.
            if (dataModel.getType(pidObjektTyp) == null)
            { // Ueberpruefen ob der uebergebene pidObjektTyp in der Konfig vorhanden ist
                throw new ConfigurationException("Gesuchter Objekttyp nicht vorhanden " + pidObjektTyp);
            }

            // An empty argument is replaced by the PIDs of all configuration areas. Those then go
            // through the same loop as areas passed in by hand.
            if (argument.length() == 0){ // Kein Argument uebergeben (Leeren String ""). Liste aller Objekte aus allen KB erzeugen.
                m_debug.config("Kein Argument übergeben, alle Konfigurationsbereiche werden verwendet.");
                SystemObjectType sotKonfigurationsbereiche = dataModel.getType("typ.konfigurationsBereich");
                List listKonfigurationsbereiche = sotKonfigurationsbereiche.getElements(); // Liste der Konfigurationsbereiche holen
                argumente = new String[listKonfigurationsbereiche.size()]; // Ein Array fuer Argumente erzeugen, in dem die einzelnen PIDs der Konfig. Bereiche Platz finden sollen.

                for (int i = 0; i < listKonfigurationsbereiche.size(); i++){
                    // Every element of typ.konfigurationsBereich is cast to ConfigurationObject
                    // only to read its PID.
                    konfigurationsbereich = (ConfigurationObject)listKonfigurationsbereiche.get(i); // Ein KB holen

                    argumente[i] = konfigurationsbereich.getPid();  // Und seine PID in Array Argumente ablegen.
                }
            }



            if (argument.length() != 0){ // Argument uebergeben (etwas ungleich Leeren String ""). PIDs am ':' trennen.
                m_debug.config("Argument '" + argument + " wird verwendet.");
                // For example, "kb.a:mq.1" gives ["kb.a", "mq.1"]: an area and a single object in
                // one call.
                argumente = argument.split(":");
            }




            if (argumente != null){
                for (int i = 0; i < argumente.length; i++){
                    so = dataModel.getObject(argumente[i]); // getObject findet Konfigurationsbereiche und Einzelobjekte

                    if (so != null){ // wenn das Objekt mit pid argumente[i] in der Konfig existiert...
                        // The type test comes before the area test. If pidObjektTyp is
                        // typ.konfigurationsBereich itself, areas are added as objects and not
                        // expanded.
                        if (so.isOfType(pidObjektTyp)){ // Wenn das Objekt den uebergebenen Typ hat...
                            m_debug.finer("Einzelobjekt gefunden " + so.getPid());

                            // Existing entries in objekte are kept and duplicates are skipped.
                            // contains is a linear search, so large lists cost quadratic time.
                            if (!objekte.contains(so)){ // Wenn das Objekt noch nicht in der Liste ist...
                                objekte.add(so); // und Objekt in Liste 'objekte' aufnehmen
                                m_debug.finest("MessQuerschnitt in Liste eingefügt " +so.getPid());
                            }
                            else
                                m_debug.finest("MessQuerschnitt schon in Liste vorhanden " +so.getPid());


                        }
                        else if (so.isOfType("typ.konfigurationsBereich")){ // Objekt ist Konfigurationsbereich...
                            m_debug.finer("Konfigurationsbereich gefunden " + so.getPid());

                            // All objects of the type are loaded once, on the first area found,
                            // and reused for every later area.
                            if (alleObjekteTyp == null) // Wenns das noch nicht gibt...
                                alleObjekteTyp = dataModel.getType(pidObjektTyp).getElements(); // Liste mit allen Objekten des pidObjektTyp-Types holen



                            for (int j = 0; j < alleObjekteTyp.size(); j++){

                                SystemObject so1 = alleObjekteTyp.get(j);


                                // An object is taken only if its own area equals the given area.
                                if (so1.getConfigurationArea().equals(so)){ // Wenn das Objekt im Konfig.bereich ist, der uebergeben wurde.

                                    if (!objekte.contains(so1)){ // Wenn das Objekt noch nicht in der Liste ist...
                                        objekte.add(so1); // und Objekt in Liste 'objekte' aufnehmen
                                        m_debug.finest("MessQuerschnitt in Liste eingefügt " +so1.getPid() + " " + so1.getConfigurationArea().getPid());
                                    }

                                    else
                                        m_debug.finest("MessQuerschnitt schon in Liste vorhanden " +so1.getPid());
                                }
                            }

                        }
                        else
                            m_debug.error("Falscher Typ gefunden " + so.getPid() + " " + so.getType().getPid()); // Oder Fehler!
                    }
                    else
                        m_debug.config("Objekt nicht in Konfiguration " + argumente[i]);


                }
            }

        }

       /**
     * Methode um zu allen Messquerschnitten einer Liste die Fahrstreifen in eine Liste aufzunehmen
     * @param objekteMq Liste der Messquerschnitte, die vorher ueber "objektListeErstellen" ermittelt wurden
     * @param objekteFs Liste, in die die Fahrstreifen der Messquerschnitte aufgenommen werden
     * @throws ConfigurationException
     */

       public void fahrStreifenZuMessQuerschnittenBestimmen(List<SystemObject> objekteMq,List<SystemObject> objekteFs)
     throws ConfigurationException {


        SystemObject[] fahrStreifen;



        // Lanes are appended in measuring-cross-section order. A lane that is already in
        // objekteFs, including one added before the call, is not added again.
        for (int i = 0; i<objekteMq.size();i++){
            fahrStreifen = fahrStreifenZuMessQuerschnittBestimmen(objekteMq.get(i));
            // A null result means the cross-section has no FahrStreifen set, and it is skipped.
            if (fahrStreifen != null){ // Wenn dieser MQ Fahrstreifen hat.


                 for (int j = 0; j < fahrStreifen.length; j++){
                     if (!objekteFs.contains(fahrStreifen[j])){ // Wenn das Objekt noch nicht in der Liste ist...
                          objekteFs.add(fahrStreifen[j]); // und Objekt in Liste 'objekteFs' aufnehmen
                          m_debug.finest("FahrStreifen in Liste eingefügt " + fahrStreifen[j].getPid() + " " + fahrStreifen[j].getConfigurationArea().getPid());
                     }
                     else
                          m_debug.finest("FahrStreifen schon in Liste vorhanden " + fahrStreifen[j].getPid());
                }
            }
        }
    }


       /**
         * Methode um zu einem Messquerschnitt alle Fahrstreifen zu bestimmen
         * @param objekt Messquerschnitt
         * @return Fahrstreifen des Messquerschnitts oder null, wenn keine Fahrstreifen-Menge existiert
         * @throws ConfigurationException
         */

       public SystemObject[] fahrStreifenZuMessQuerschnittBestimmen(SystemObject objekt) throws ConfigurationException{

        SystemObject[] fahrStreifenMessQuerschnitt = null; // Feld wird nur erzeugt wenn Fahrstreifen existieren
        // The cast throws ClassCastException if objekt is not a ConfigurationObject.
        ConfigurationObject messQuerschnitt = (ConfigurationObject)objekt;
        ObjectSet menge;
        // "FahrStreifen" must match the name of the object set in the configuration exactly.
        menge = messQuerschnitt.getObjectSet("FahrStreifen");

        if (menge != null){



            List<SystemObject> elemente = menge.getElements();

            // An existing but empty set gives an empty array, not null. Only a missing set or a
            // null element list gives null.
            if (elemente != null){
                fahrStreifenMessQuerschnitt = new SystemObject[elemente.size()]; // Array mit "Objekt-Platz" fuer alle Streifen des MQ erzeugen

                // The elements are copied into a new array, so later changes to the returned array
                // do not touch the list from the set.
                for (int i = 0; i < elemente.size(); i++){ // Fahrstreifen des Messquerschnitts merken.
                    fahrStreifenMessQuerschnitt[i] = elemente.get(i);
                }
                return fahrStreifenMessQuerschnitt;
            }

        }


        return fahrStreifenMessQuerschnitt;
    }





}
