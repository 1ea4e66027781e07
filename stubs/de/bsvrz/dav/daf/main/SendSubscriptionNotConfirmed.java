// Stand-in für die Datenverteiler-Applikationsfunktionen (DAF), die keine erreichbare Registry anbietet.
package de.bsvrz.dav.daf.main;

/**
 * Die Sendeanmeldung ist noch nicht bestaetigt; der Stand-in wirft sie nie, sie steht nur in throws-Klauseln.
 */
public class SendSubscriptionNotConfirmed extends Exception {
}
