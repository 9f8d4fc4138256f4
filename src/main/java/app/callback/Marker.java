package app.callback;

/**
 * Has no methods, so implementing it adds no obligations beyond the type itself.
 */
public interface Marker { // Marker interface, no methods
}
