/*
 * Concrete ResolutionConfig that adds nothing; all its behaviour comes from the inherited fields
 * and methods.
 */
package app.resolution;

public final class DefaultResolutionConfig extends ResolutionConfig {

}
