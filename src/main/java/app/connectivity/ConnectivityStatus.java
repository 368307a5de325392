/*
 * Holds connectivity state in static fields: a connected flag, a listener, and a flow seeded with
 * AvailabilityStatus.Unknown that updateState logs each status to and then passes to the flow's i
 * call.
 */
package app.connectivity;

import app.core.Logger2;


import app.sharing.StateFlows;

import is.e1_2;

public abstract class ConnectivityStatus {
   public static boolean connected;
   public static ConnectivityListener listener;
   public static final e1_2 statusFlow = StateFlows.create(AvailabilityStatus.Unknown);
   /**
    * Same object as statusFlow, so both names read the same values.
    */
   public static final e1_2 state = statusFlow;

   public static void updateState(AvailabilityStatus status) {
      Object logger = Logger2.INSTANCE;
      Logger2.d("ConnectivityStatus", "updateState: " + status, null);
      e1_2 flow = statusFlow;
      flow.i(null, status);
   }
}
