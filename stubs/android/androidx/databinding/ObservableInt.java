// Stand-in for androidx.databinding.ObservableInt (androidx.databinding:databinding-runtime, not
// served by any registry); only the constructor the app calls.
package androidx.databinding;

public class ObservableInt {

    /**
     * Unlike the real class, there is no get() or set().
     */
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }
}
