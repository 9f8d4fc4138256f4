/*
 * Empty interface: implementers gain the type and nothing else.
 */
package app.callback;

public interface Tag {
}
