package app.callback;

/**
 * Told when the contact dialog is closed; by default nothing happens.
 */
public interface ContactUsCallback {
    /**
     * Implementers override this only when closing the dialog should trigger something.
     */
    default void onCancel() {
    }
}
