/*
 * Abstract binding exposing an icon, a RecyclerView, a LinearLayout, a swipe-to-refresh container,
 * a toolbar and a text view as public final fields. A subclass passes the views in constructor
 * order and implements setModel to accept a BookmarkPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valletia.gov.tdcptourism.widget.CustomSwipeToRefresh;
import com.valletia.gov.tdcptourism.widget.CustomTextView;

import app.core.presenter.BookmarkPresenter;

public abstract class ListingBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final RecyclerView rvList;

  public final LinearLayout llEmpty;

  public final CustomSwipeToRefresh swipeRefresh;

  public final Toolbar toolbar;

  public final CustomTextView tvEmpty;

  public ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView ivIcon, LinearLayout llHeader, RecyclerView rvList,
      LinearLayout vgEmpty, CustomSwipeToRefresh swipeRefresh, Toolbar toolbar,
      CustomTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    // The field llEmpty is filled from the vgEmpty argument, so the constructor and field names
    // differ here.
    this.llEmpty = vgEmpty;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setModel(BookmarkPresenter model);
}
