/*
 * Holds the login layout's presenter and the four views reached by field, and declares the setter
 * through which LoginBinding binds the presenter.
 */
package app.databinding;

import android.view.View;

import app.core.presenter.LoginPresenter;

public abstract class LoginBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Written by LoginBinding.setViewModel and read at the start of each executeBindings pass;
     * while it is null, the pass installs no click listeners.
     */
    public LoginPresenter viewModel;

    public final android.widget.LinearLayout twitterLayout;
    public final android.widget.LinearLayout signupLayout;
    public final com.valletia.gov.tdcptourism.widget.CustomTextView loginText;
    public final com.twitter.sdk.android.core.identity.TwitterLoginButton twitterButton;

    /**
     * Nine views arrive in the order that LoginBinding's casts follow; linearLayout3, rlTop,
     * tvBottomText, tvSignupLabel and vBottom are not stored.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout twitterLayout
        , android.widget.LinearLayout signupLayout
        , android.widget.RelativeLayout rlTop
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvBottomText
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvSignupLabel
        , com.valletia.gov.tdcptourism.widget.CustomTextView loginText
        , com.twitter.sdk.android.core.identity.TwitterLoginButton twitterButton
        , View vBottom
        ) {
        super(bindingComponent, root, localFieldCount);
        this.twitterLayout = twitterLayout;
        this.signupLayout = signupLayout;
        this.loginText = loginText;
        this.twitterButton = twitterButton;
    }
    public abstract void setViewModel(LoginPresenter viewModel);

}
