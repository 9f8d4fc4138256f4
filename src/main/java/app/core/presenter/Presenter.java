/*
 * Empty marker interface implemented by the presenter classes; it declares no methods.
 */
package app.core.presenter;

public interface Presenter {
}
