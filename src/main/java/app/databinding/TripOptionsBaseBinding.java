/*
 * Holds four option LinearLayouts and a ProfileUpdatePrompt view model for a trip options layout.
 * The constructor assigns each option from the parameter of the same name. A subclass's
 * setViewModel() fills mViewModel for its binding pass to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.presenter.ProfileUpdatePrompt;

public abstract class TripOptionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout fourthOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    /**
     * Null until setViewModel() is called, and while it is null TripOptionsBinding builds no
     * listeners.
     */
    public ProfileUpdatePrompt mViewModel;

    public TripOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout firstOption, LinearLayout secondOption, LinearLayout thirdOption,
                                  LinearLayout fourthOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    public abstract void setViewModel(@Nullable ProfileUpdatePrompt viewModel);
}
