package config;

/** Marks a holder of encoder configuration for the type T. */
public interface Configurator<T> {
}
