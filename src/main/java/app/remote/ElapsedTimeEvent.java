/*
 * Remote event that only carries a long elapsed-millisecond count, set once at construction.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class ElapsedTimeEvent extends RemoteEvent {

   public final long elapsedMillis;

   public ElapsedTimeEvent(long elapsedMillis) {
      this.elapsedMillis = elapsedMillis;
   }
}
