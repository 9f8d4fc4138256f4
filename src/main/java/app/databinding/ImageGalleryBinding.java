/*
 * Abstract binding that exposes three edit texts, an image slider, an add icon, the root layout, a
 * toolbar and three text views as public final fields. The constructor copies the views a subclass
 * passes in its fixed parameter order. setModel is abstract, so each subclass decides how a
 * SuggestedPlacePresenter is applied.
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
import com.smarteist.autoimageslider.SliderView;

import app.core.presenter.SuggestedPlacePresenter;

public abstract class ImageGalleryBinding extends ViewDataBinding {

  public final CustomEditText etFirst;

  public final CustomEditText etSecond;

  public final CustomEditText etThird;

  public final SliderView sliderImages;

  public final ImageView ivAdd;

  public final RelativeLayout rlRoot;

  public final Toolbar toolbar;

  public final CustomTextView tvHeader;

  public final CustomTextView tvSubtitle;

  public final CustomTextView tvLabel;

  public ImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView card, CustomEditText etFirst, CustomEditText etSecond,
      CustomEditText etThird, SliderView sliderImages, ImageView ivAdd, RelativeLayout rlRoot,
      Toolbar toolbar, CustomTextView tvHeader, CustomTextView tvSubtitle, CustomTextView tvLabel) {
    // Each field takes the argument of the same name; callers must keep the declared order,
    // because same-typed arguments such as the three CustomEditTexts would otherwise be swapped
    // without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.sliderImages = sliderImages;
    this.ivAdd = ivAdd;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvLabel = tvLabel;
  }

  public abstract void setModel(SuggestedPlacePresenter model);
}
