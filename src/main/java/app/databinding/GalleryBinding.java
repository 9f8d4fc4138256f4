/*
 * Abstract binding for a layout with a toolbar, title and caption text views and a
 * GalleryViewPager; its constructor keeps five of the passed views as public final fields. A
 * subclass supplies the views in the constructor's fixed parameter order and implements setModel
 * for a PlaceholderPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.slider.GalleryViewPager;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.PlaceholderPresenter;

public abstract class GalleryBinding extends ViewDataBinding {
  public final RelativeLayout rlRoot;

  public final Toolbar toolbar;

  public final CustomTextView tvCaption;

  public final CustomTextView tvTitle;

  public final GalleryViewPager viewer;

  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout rlRoot, Toolbar toolbar, CustomTextView tvCaption,
      CustomTextView tvTitle, GalleryViewPager viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
    this.viewer = viewer;
  }

  public abstract void setModel(PlaceholderPresenter model);
}
