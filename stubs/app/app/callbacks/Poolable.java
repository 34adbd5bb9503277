/*
 * The role of Glide FactoryPools.Poolable, whose StateVerifier.setRecycled is package-private; only what app.core.ObjectHolder uses.
 */
package app.callbacks;

/** An object from a pool, with the flag that tells whether it is back in the pool. */
public interface Poolable {
    /** Tracks whether a pooled object has been released. */
    class Verifier {
        public boolean isReleased;
    }

    Verifier getVerifier();
}
