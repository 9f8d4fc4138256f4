package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row inflation and serial-number text for the adapters.
 */
public class ViewHelper {

    /**
     * The inflater comes from the parent's context; root and attachToRoot go straight through to
     * it.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Shows position + offset followed by suffix, e.g. (0, 1, sb, "", view) shows "1".
     */
    public static void setOffsetText(int position, int offset, StringBuilder builder, String suffix, TextView view) {
        // The builder is appended to and never cleared, so pass an empty one on each call.
        builder.append(position + offset);
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
