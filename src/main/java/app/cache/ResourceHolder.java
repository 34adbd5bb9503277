/*
 * Holds a Slot, an insertion-ordered LinkedHashMap and LinkedHashSet, and a volatile dirty flag.
 * Its static closeQuietly helper skips null and rethrows any close failure wrapped in
 * RuntimeException.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceHolder {

  public final Slot state = new Slot();
  public final LinkedHashMap entries = new LinkedHashMap();
  public final LinkedHashSet keys = new LinkedHashSet();
  /**
   * Because the flag is volatile, a write by one thread is seen by others without locking.
   */
  public volatile boolean dirty;

  public static void closeQuietly(AutoCloseable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
