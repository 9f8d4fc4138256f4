/*
 * Binds the login layout and routes its taps to a LoginPresenter. setViewModel stores the
 * presenter and raises flag bit 0x1. The library's rebind pass then calls executeBindings, which
 * wraps the presenter in four click-listener objects and attaches them to the Twitter row, the
 * Facebook and Google icons and the login text. The constructor maps twelve views, keeps the root
 * and both icons in its own fields and hands the rest to LoginBindingBase.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valletia.gov.tdcptourism.R;
import app.core.presenter.FacebookLoginClickListener;
import app.core.presenter.GuestLoginClickListener;
import app.core.presenter.LoginPresenter;
import app.core.presenter.GoogleLoginClickListener;
import app.core.presenter.TwitterLoginClickListener;

public class LoginBinding extends LoginBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 5 because slots 0 to 4 belong to views found by tag rather than by id:
        // root, twitterLayout, facebookIcon, googleIcon and loginText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bottom_text, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.rl_root, 7);
        sViewsWithIds.put(R.id.twitter_login_button, 8);
        sViewsWithIds.put(R.id.ll_facebook, 9);
        sViewsWithIds.put(R.id.v_bottom, 10);
        sViewsWithIds.put(R.id.tv_signup_label, 11);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView facebookIcon;
    public final android.widget.ImageView googleIcon;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: five are found by tag (0 to 4) and seven by id (5 to 11).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters take slots in their own order: linearLayout3 gets ll_facebook at 9,
        // signupLayout gets rl_root at 7 and loginText gets tagged slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[5]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[11]
            , (com.valletia.gov.tdcptourism.widget.CustomTextView) bindings[4]
            , (com.twitter.sdk.android.core.identity.TwitterLoginButton) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Tagged slots are cleared once their views are held in fields; twitterLayout and
        // loginText were already stored by the base constructor above.
        this.twitterLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.facebookIcon = (android.widget.ImageView) bindings[2];
        this.facebookIcon.setTag(null);
        this.googleIcon = (android.widget.ImageView) bindings[3];
        this.googleIcon.setTag(null);
        this.loginText.setTag(null);
        // mark the root view as owned by this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Flags become 0x2 rather than the all-ones initializer; if setViewModel has not run
        // before the first pass, that pass installs null listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel during this pass
            // raises a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPresenter viewModel = this.viewModel;
        GuestLoginClickListener viewModelGuestUserClickedAndroidViewViewOnClickListener = null;
        TwitterLoginClickListener viewModelTwitterClickedAndroidViewViewOnClickListener = null;
        FacebookLoginClickListener viewModelFacebookClickedAndroidViewViewOnClickListener = null;
        GoogleLoginClickListener viewModelGoogleClickedAndroidViewViewOnClickListener = null;

        // Bit 0x1 (new presenter) or bit 0x2 (full invalidate) triggers a rebuild; with a null
        // presenter all four listeners stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelGuestUserClickedAndroidViewViewOnClickListener = new GuestLoginClickListener(viewModel);
                    viewModelTwitterClickedAndroidViewViewOnClickListener = new TwitterLoginClickListener(viewModel);
                    viewModelFacebookClickedAndroidViewViewOnClickListener = new FacebookLoginClickListener(viewModel);
                    viewModelGoogleClickedAndroidViewViewOnClickListener = new GoogleLoginClickListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Assigning null listeners removes earlier ones, so after setViewModel(null) and a
            // rebind these four views no longer forward clicks to a presenter.
            this.twitterLayout.setOnClickListener(viewModelTwitterClickedAndroidViewViewOnClickListener);
            this.facebookIcon.setOnClickListener(viewModelFacebookClickedAndroidViewViewOnClickListener);
            this.googleIcon.setOnClickListener(viewModelGoogleClickedAndroidViewViewOnClickListener);
            this.loginText.setOnClickListener(viewModelGuestUserClickedAndroidViewViewOnClickListener);
        }
    }
    @Override
    public void setViewModel(LoginPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the viewModel variable
        notifyPropertyChanged(2);
        // requestRebind schedules the pass rather than running it, so several setter calls in a
        // row lead to a single executeBindings call.
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
