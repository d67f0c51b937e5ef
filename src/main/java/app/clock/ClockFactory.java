/*
 * Static helpers that each return a new Clock, either the default one or one based on elapsed
 * realtime.
 */
package app.clock;

public abstract class ClockFactory {

  public static Clock createDefaultClock() {
    return new DefaultClock();
  }

  public static Clock createElapsedClock() {
    return new ElapsedRealtimeClock();
  }
}
