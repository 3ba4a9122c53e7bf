/*
 * Closeable whose close does nothing; the shared INSTANCE fits where a Closeable is required but
 * nothing needs releasing.
 */
package resources;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
   public static final NoOpCloseable INSTANCE = new NoOpCloseable();

   public final void close() {
   }
}
