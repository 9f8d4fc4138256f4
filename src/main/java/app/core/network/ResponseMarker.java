/*
 * Declares no members, so implementing it adds nothing to a type.
 */
package app.core.network;

public interface ResponseMarker {
}
