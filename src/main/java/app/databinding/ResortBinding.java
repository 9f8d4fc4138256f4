/*
 * Abstract binding for a detail layout with an image slider, a gallery RecyclerView, a ViewPager,
 * several LinearLayouts, text views and plain Views, and a toolbar, all exposed as public final
 * fields. A subclass passes the views in constructor parameter order, and setModel is left
 * abstract for a SiteDetailPresenter. That order follows the argument names rather than the
 * layout, so the subclass's casts index the bindings array out of sequence.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.smarteist.autoimageslider.SliderView;

import app.core.presenter.SiteDetailPresenter;

public abstract class ResortBinding extends ViewDataBinding {
  public final SliderView imageSlider;

  public final ImageView ivBookmark;

  public final ImageView ivResort;

  public final LinearLayout llActivities;

  public final LinearLayout llData;

  public final LinearLayout llDescription;

  public final LinearLayout llFeedback;

  public final LinearLayout llInfo;

  public final RelativeLayout rlRoot;

  public final RecyclerView rvGallery;

  public final Toolbar toolbar;

  public final CustomTextView tvActivities;

  public final CustomTextView tvBack;

  public final CustomTextView tvDescription;

  public final CustomTextView tvFeedback;

  public final CustomTextView tvFeedbackTab;

  public final CustomTextView tvInformation;

  public final CustomTextView tvNearByAttractions;

  public final CustomTextView tvNoData;

  public final CustomTextView tvTitle;

  public final CustomTextView tvView;

  /**
   * vActivities, vDescription, vFeedback and vInfo are typed as plain View, so only generic View
   * methods apply without a cast.
   */
  public final View vActivities;

  public final View vDescription;

  public final View vFeedback;

  public final View vInfo;

  public final ViewPager viewPager;

  public ResortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView card, SliderView imageSlider, ImageView ivBookmark,
      ImageView ivResort, LinearLayout llActivities, LinearLayout llBottom,
      LinearLayout llBottomView, LinearLayout llData, LinearLayout llDes,
      LinearLayout llFeedback, LinearLayout llGallery, LinearLayout llInfo, RelativeLayout rlRoot,
      RecyclerView rvGallery, Toolbar toolbar, CustomTextView tvActivities, CustomTextView tvBack,
      CustomTextView tvDescription, CustomTextView tvFeedback, CustomTextView tvFeedbackTab,
      CustomTextView tvInformation, CustomTextView tvNearByAttractions, CustomTextView tvNoData,
      CustomTextView tvTitle, CustomTextView tvView, View vActivities, View vDescription,
      View vFeedback, View vInfo, ViewPager viewPager) {
    // Constructor arguments are in alphabetical order of name, from appbar to viewPager, so adding
    // a view means inserting it at the matching position here and in ResortBindingImpl's call.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
    this.ivBookmark = ivBookmark;
    this.ivResort = ivResort;
    this.llActivities = llActivities;
    this.llData = llData;
    // llDescription takes the llDes argument, so the field and parameter names differ here.
    this.llDescription = llDes;
    this.llFeedback = llFeedback;
    this.llInfo = llInfo;
    this.rlRoot = rlRoot;
    this.rvGallery = rvGallery;
    this.toolbar = toolbar;
    this.tvActivities = tvActivities;
    this.tvBack = tvBack;
    this.tvDescription = tvDescription;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackTab = tvFeedbackTab;
    this.tvInformation = tvInformation;
    this.tvNearByAttractions = tvNearByAttractions;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.vActivities = vActivities;
    this.vDescription = vDescription;
    this.vFeedback = vFeedback;
    this.vInfo = vInfo;
    this.viewPager = viewPager;
  }

  public abstract void setModel(SiteDetailPresenter model);
}
