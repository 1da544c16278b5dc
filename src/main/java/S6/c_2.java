package S6;

/**
 * Marker type of the no-op helper in support.checks.Preconditions; it declares no method.
 */
public interface c_2 {
}
