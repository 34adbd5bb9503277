package app.cache;

/**
 * The state object of a ResourceHolder; it holds nothing that callers use.
 */
public final class Slot {
}
