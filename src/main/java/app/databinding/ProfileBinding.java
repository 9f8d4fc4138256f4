/*
 * Abstract binding for a form with five edit texts, a country row, a close icon, a submit text
 * view and a toolbar, all exposed as public final fields. Unlike the other bindings shown, it also
 * has a non-final model field set through setModel, so the presenter stays available across bind
 * passes. Views arrive from the subclass in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomEditText;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.ProfilePresenter;

public abstract class ProfileBinding extends ViewDataBinding {
  public final CustomEditText etCnic;

  public final CustomEditText etEmail;

  public final CustomEditText etName;

  public final CustomEditText etPassport;

  public final CustomEditText etPhone;

  public final ImageView ivClose;

  public final RelativeLayout rlRoot;

  public final RelativeLayout rlCountry;

  public final Toolbar toolbar;

  public final CustomTextView tvSubmit;

  public final CustomTextView tvCountry;

  public final CustomTextView tvUpdate;

  /**
   * Read by ProfileBindingImpl.executeBindings() each time it rebinds; may be null.
   */
  public ProfilePresenter model;

  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView card, CustomEditText etCnic, CustomEditText etEmail,
      CustomEditText etName, CustomEditText etPassport, CustomEditText etPhone, ImageView ivArrow,
      ImageView ivClose, ImageView ivUsername, RelativeLayout rlRoot, RelativeLayout rlCountry,
      RelativeLayout rlPhoneNumber, Toolbar toolbar, CustomTextView tvSubmit,
      CustomTextView tvCountry, CustomTextView tvUpdate) {
    // Same-typed arguments such as the five CustomEditTexts are matched only by position, so the
    // order etCnic, etEmail, etName, etPassport, etPhone must be kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCnic = etCnic;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassport = etPassport;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.rlCountry = rlCountry;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.tvCountry = tvCountry;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setModel(ProfilePresenter model);
}
