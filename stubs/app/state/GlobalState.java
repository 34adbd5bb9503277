/*
 * STAND-IN for appcompat's package-private TwilightManager.TwilightState; only what app.core.ObjectHolder uses.
 */
package state;

/** When the sun rises and sets next, and whether it is night now. */
public class GlobalState {
    public boolean isNight;
    public long yesterdaySunset;
    public long todaySunrise;
    public long todaySunset;
    public long tomorrowSunrise;
    public long nextUpdate;
}
