/* Stand-in: Glide's StateVerifier, whose default verifier is private in Glide. */
package app.pool;

/**
 * This class has no throwIfRecycled or setRecycled, which Glide's StateVerifier has; the flag is
 * only a public field here.
 */
public abstract class StateVerifier {
    public static final class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isRecycled;
    }
}
