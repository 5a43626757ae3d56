/*
 * A static entry point only: the private constructor stops instances, and each builder() call
 * returns a fresh Builder.
 */
package transportcontext;

/** Starts a {@link TransportContext}. */
public final class TransportContexts {
    private TransportContexts() {
    }

    public static TransportContext.Builder builder() {
        return new TransportContext.Builder();
    }
}
