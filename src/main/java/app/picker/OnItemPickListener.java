package app.picker;

/**
 * Told which item of a picker was chosen, with its index in the picker's list.
 */
public interface OnItemPickListener {
    void onCountrySelected(int idx, PickerItem item);
}
