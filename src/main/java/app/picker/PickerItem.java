package app.picker;

/**
 * One choice in a picker: its id and the text shown for it.
 */
public class PickerItem {
    /**
     * The fields are public and mutable; nothing here keeps id unique or name non-null.
     */
    public int id;
    public String name;

    public PickerItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
