// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.ConfigurationException;
import de.bsvrz.dav.daf.main.config.SystemObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Verbindung zu einem Datenverteiler im selben Prozess: gesendete Daten gehen direkt an die
 * Empfaenger, die fuer ihr Objekt und ihre Datenbeschreibung angemeldet sind.
 */
public class ClientDavConnection {
    /**
     * Angemeldete Quelle je Objekt und Datenbeschreibung
     */
    private final Map<List<Object>, ClientSenderInterface> m_quellen = new HashMap<List<Object>, ClientSenderInterface>();

    /**
     * Angemeldete Empfaenger je Objekt und Datenbeschreibung
     */
    private final Map<List<Object>, Set<ClientReceiverInterface>> m_empfaenger = new HashMap<List<Object>, Set<ClientReceiverInterface>>();

    /**
     * Sendet einen Datensatz an alle dafuer angemeldeten Empfaenger
     * @throws DataNotSubscribedException wenn kein Sender fuer Objekt und Datenbeschreibung angemeldet ist
     */
    public void sendData(ResultData result) throws DataNotSubscribedException, SendSubscriptionNotConfirmed, ConfigurationException {
        List<Object> schluessel = List.of(result.getObject(), result.getDataDescription());
        if (!m_quellen.containsKey(schluessel))
            throw new DataNotSubscribedException("Keine Sendeanmeldung für " + result.getObject() + " " + result.getDataDescription());
        for (ClientReceiverInterface empfaenger : m_empfaenger.getOrDefault(schluessel, Set.of()))
            empfaenger.update(new ResultData[] {result});
    }

    /**
     * Meldet einen Sender fuer die Objekte an
     * @throws OneSubscriptionPerSendData wenn fuer eines der Objekte schon ein anderer Sender angemeldet ist
     */
    public void subscribeSender(ClientSenderInterface sender, List<SystemObject> objekte, DataDescription dataDescription, SenderRole rolle)
            throws OneSubscriptionPerSendData, ConfigurationException {
        for (SystemObject objekt : objekte) {
            ClientSenderInterface quelle = m_quellen.get(List.of(objekt, dataDescription));
            if (quelle != null && quelle != sender)
                throw new OneSubscriptionPerSendData("Schon ein Sender angemeldet für " + objekt);
        }
        for (SystemObject objekt : objekte)
            m_quellen.put(List.of(objekt, dataDescription), sender);
    }

    /**
     * Meldet einen Empfaenger fuer die Objekte an
     */
    public void subscribeReceiver(ClientReceiverInterface empfaenger, List<SystemObject> objekte, DataDescription dataDescription,
            ReceiveOptions optionen, ReceiverRole rolle) throws DataNotSubscribedException {
        for (SystemObject objekt : objekte)
            m_empfaenger.computeIfAbsent(List.of(objekt, dataDescription), k -> new LinkedHashSet<ClientReceiverInterface>()).add(empfaenger);
    }
}
