/*
 * Keeps the two text views of a things-to-do and attractions layout. The constructor also takes
 * the llActivities container but stores only tvThingsToDo as thingsToDoText and
 * tvTouristAttraction as attractionText.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.widget.CustomTextView;

public abstract class TextPairBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView thingsToDoText;

    @NonNull
    public final CustomTextView attractionText;

    public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout llActivities,
                               CustomTextView tvThingsToDo,
                               CustomTextView tvTouristAttraction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thingsToDoText = tvThingsToDo;
        attractionText = tvTouristAttraction;
    }
}
