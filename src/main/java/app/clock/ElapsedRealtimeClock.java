package app.clock;

import android.os.SystemClock;

/** A {@link Clock} that uses {@link SystemClock#elapsedRealtime()} as its source. */
public class ElapsedRealtimeClock implements Clock {

  /**
   * Milliseconds since boot, counting deep sleep, so wall-clock changes do not move it.
   */
  @Override
  public long currentTime() {
    return SystemClock.elapsedRealtime();
  }
}
