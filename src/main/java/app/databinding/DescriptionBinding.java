/*
 * Holds non-null references to the views of the site description layout, which a subclass passes
 * in after inflating it. Screens read these fields to fill in the category, location, distance,
 * history and satisfaction texts and to reach the directions image. The ViewDataBinding base
 * receives the root view and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.widget.CustomTextView;

/**
 * Base binding for the site description layout (fragment_description); SiteDetailBindingImpl passes
 * the views in the order of the parameters below.
 */
public abstract class DescriptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final CustomTextView categoryText;

    /**
     * Besides the two containers, this is the only field that is not a CustomTextView, even though
     * its parameter has a tv prefix.
     */
    @NonNull
    public final ImageView directionsButton;

    @NonNull
    public final CustomTextView unsatisfiedText;

    @NonNull
    public final CustomTextView distanceText;

    @NonNull
    public final CustomTextView districtText;

    @NonNull
    public final CustomTextView divisionText;

    @NonNull
    public final CustomTextView importanceText;

    @NonNull
    public final CustomTextView historyText;

    @NonNull
    public final CustomTextView satisfiedText;

    @NonNull
    public final CustomTextView tehsilText;

    /**
     * Parameter names differ from the field names, so callers must match views by position. For
     * example, tvCategory becomes categoryText, tvDirections becomes directionsButton,
     * tvDissatisfied becomes unsatisfiedText, tvHistoricalImportance becomes importanceText and
     * tvSatisfaction becomes satisfiedText.
     */
    public DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout llDescription,
                              ScrollView rootLayout,
                              CustomTextView tvCategory,
                              ImageView tvDirections,
                              CustomTextView tvDissatisfied,
                              CustomTextView tvDistance,
                              CustomTextView tvDistrict,
                              CustomTextView tvDivision,
                              CustomTextView tvHistoricalImportance,
                              CustomTextView tvHistory,
                              CustomTextView tvSatisfaction,
                              CustomTextView tvTehsil) {
        // Passes the binding component, the root view and the local field count to ViewDataBinding
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDescription = llDescription;
        this.rootLayout = rootLayout;
        this.categoryText = tvCategory;
        this.directionsButton = tvDirections;
        this.unsatisfiedText = tvDissatisfied;
        this.distanceText = tvDistance;
        this.districtText = tvDistrict;
        this.divisionText = tvDivision;
        this.importanceText = tvHistoricalImportance;
        this.historyText = tvHistory;
        this.satisfiedText = tvSatisfaction;
        this.tehsilText = tvTehsil;
    }
}
