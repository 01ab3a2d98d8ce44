package registry;

/**
 * Base type of the app's static listener registries (e.g. util.ListenerRegistry).
 */
public abstract class BaseRegistry {
}
