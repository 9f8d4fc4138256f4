/*
 * Abstract view binding for a layout with a toolbar, district and site rows, several image views
 * and text views. Its constructor receives the mapped views from a subclass and keeps twelve of
 * them as public final fields that screen code uses directly. The subclass must pass the views in
 * the fixed parameter order, so each argument lines up with the field it is assigned to. setModel
 * is the only abstract member, through which a subclass accepts a ContributionPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.smarteist.autoimageslider.SliderView;

import app.core.presenter.ContributionPresenter;

public abstract class AddSiteBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ImageView ivImage;

  public final RelativeLayout rlRoot;

  public final RelativeLayout rlDistrict;

  public final RelativeLayout rlSite;

  public final Toolbar toolbar;

  public final CustomTextView tvAdd;

  public final CustomTextView tvAddPictures;

  public final CustomTextView tvDistrict;

  public final CustomTextView tvNoImage;

  public final CustomTextView tvSite;

  public AddSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView card, SliderView imageSlider, ImageView ivArrow,
      ImageView ivArrowSite, ImageView ivBack, ImageView ivClose, ImageView ivImage,
      RelativeLayout rlRoot, RelativeLayout rlDistrict, RelativeLayout rlSite, Toolbar toolbar,
      CustomTextView tvAdd, CustomTextView tvAddPictures, CustomTextView tvDistrict,
      CustomTextView tvNoImage, CustomTextView tvSite) {
    // The local field count tells ViewDataBinding how many observable fields to track;
    // AddSiteBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.rlRoot = rlRoot;
    this.rlDistrict = rlDistrict;
    this.rlSite = rlSite;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddPictures = tvAddPictures;
    this.tvDistrict = tvDistrict;
    this.tvNoImage = tvNoImage;
    this.tvSite = tvSite;
  }

  public abstract void setModel(ContributionPresenter model);
}
