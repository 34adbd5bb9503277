package app.resolution;

/**
 * The context handed to ClassResolver.resolve; it declares nothing that callers use.
 */
public interface ResolutionContext {
}
