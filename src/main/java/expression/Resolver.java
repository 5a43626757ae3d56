package expression;

/** Resolves the expressions in an element's properties; handed to extension handlers as it is. */
public interface Resolver {
}
