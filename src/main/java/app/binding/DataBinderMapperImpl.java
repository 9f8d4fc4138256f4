/*
 * Finds the data binding class for an inflated layout from its layout resource id and the tag on
 * its root view. A static table turns each of 32 layout ids into an index from 1 to 32. The
 * single-view getDataBinder looks the id up, checks the root view's tag, and uses a switch on that
 * index to build the one binding type whose expected tag matches. An unknown layout yields null,
 * while a known layout whose root view has no tag, or a different one, raises an exception.
 * collectDependencies hands back one further mapper from the androidx base adapters library.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AddSiteBindingImpl;
import app.databinding.AddPlaceBinding;
import app.databinding.SearchBinding;
import app.databinding.SuggestedBinding;
import app.databinding.CityListBinding;
import app.databinding.LoginBinding;
import app.databinding.CloseListBinding;
import app.databinding.TourismMapListBindingImpl;
import app.databinding.CountListBindingImpl;
import app.databinding.NearbyPlacesBinding;
import app.databinding.DistrictListContentBinding;
import app.databinding.PlacesListMapBinding;
import app.databinding.DestinationSearchBindingImpl;
import app.databinding.ResortBindingImpl;
import app.databinding.GalleryBindingImpl;
import app.databinding.SpotsBinding;
import app.databinding.DrawerBinding;
import app.databinding.BottomLoaderBinding;
import app.databinding.SuggestionBinding;
import app.databinding.DistrictPhoneListBindingImpl;
import app.databinding.SelectionListBindingImpl;
import app.databinding.DistrictListBindingImpl;
import app.databinding.TripOptionsBinding;
import app.databinding.TourismInfoBinding;
import app.databinding.BottomNavBinding;
import app.databinding.SiteDetailBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.SwipeListBinding;
import app.databinding.ProgressListBinding;
import app.databinding.DistanceInfoBinding;
import app.databinding.NotificationListBinding;
import app.databinding.LogoutDialogBinding;

import app.core.util.TextConcat;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; both getDataBinder overloads read only the shared static table, so any
 * instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices used by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads 0 as "not one of these layouts". Each index must match the switch case with the same
    // number, so adding a layout needs both a put here and a new case there. The initial capacity
    // of 32 equals the current entry count; the array grows if more are put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_image, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_place, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_resort, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contibute_images, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotels, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_services, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_services_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_site_new, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restaurants, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_site, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_district, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_detail, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_gallery, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_view, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sliding_home, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest_place, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_guide, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tourism_type, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_advisory, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_description, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog_layout, 32);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.activity_splash the table
   * gives 18. The view's tag must then equal "layout/activity_splash_0", and a BottomLoaderBinding
   * built from bindingComponent and view is returned. Any other tag for that layout throws
   * IllegalArgumentException naming activity_splash and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id missing from the table gives 0, so the tag check and switch are skipped and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found in the table, so views of unlisted layouts
      // never need to carry one.
      final Object tag = view.getTag();
      // For a listed layout a missing tag is an error rather than a null result, since no case
      // could match it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a fixed string to the tag with equals, so a tag that is not a String,
      // or a String with any other text, fails the check and reaches the throw.
      switch(localizedLayoutId) {
        case  1: {
          // The pairing of layout and binding type is fixed here by code, not by name:
          // activity_add_image yields AddSiteBindingImpl. Changing which class a layout gets means
          // editing its case.
          if ("layout/activity_add_image_0".equals(tag)) {
            return new AddSiteBindingImpl(bindingComponent, view);
          }
          // The message is put together by TextConcat.concat from a fixed text naming the expected
          // layout and the tag actually received, so the failing tag value shows up in the
          // exception.
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_add_image is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_add_place_0".equals(tag)) {
            return new AddPlaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_add_place is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_book_resort_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_book_resort is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_contibute_images_0".equals(tag)) {
            return new SuggestedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_contibute_images is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_hotels_0".equals(tag)) {
            return new CityListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_hotels is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_landing is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_nearby_list_0".equals(tag)) {
            return new CloseListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_nearby_list is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_nearby_services_0".equals(tag)) {
            return new TourismMapListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_nearby_services is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_nearby_services_list_0".equals(tag)) {
            return new CountListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_nearby_services_list is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_nearby_site_new_0".equals(tag)) {
            return new NearbyPlacesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_nearby_site_new is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_restaurants_0".equals(tag)) {
            return new DistrictListContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_restaurants is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_search_site_0".equals(tag)) {
            return new PlacesListMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_search_site is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_select_district_0".equals(tag)) {
            return new DestinationSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_select_district is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_site_detail_0".equals(tag)) {
            return new ResortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_site_detail is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_site_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_site_gallery is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_site_view_0".equals(tag)) {
            return new SpotsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_site_view is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_sliding_home_0".equals(tag)) {
            return new DrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_sliding_home is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new BottomLoaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/activity_suggest_place_0".equals(tag)) {
            return new SuggestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_suggest_place is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/activity_tour_guide_0".equals(tag)) {
            return new DistrictPhoneListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_tour_guide is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/activity_tourism_type_0".equals(tag)) {
            return new SelectionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_tourism_type is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/activity_travel_advisory_0".equals(tag)) {
            return new DistrictListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_travel_advisory is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new TripOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for activity_welcome is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_activities_0".equals(tag)) {
            return new TourismInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_activities is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new BottomNavBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_dashboard is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_description_0".equals(tag)) {
            return new SiteDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_description is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_edit_profile is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new SwipeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_favorite is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new ProgressListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_feedback is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new DistanceInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_information is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotificationListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for fragment_notifications is invalid. Received: ", tag));
        }
        // Last case; the table's values run from 1 through 32 with no gap, so every listed layout
        // has a case and the switch needs no default branch.
        case  32: {
          if ("layout/logout_dialog_layout_0".equals(tag)) {
            return new LogoutDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextConcat.concat("The tag for logout_dialog_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for a layout id absent from the table, because every listed index either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array
   * and for every layout id, listed or not. The one other outcome is the RuntimeException when a
   * listed layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing NullPointerException on null or
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the other mappers that sit alongside this one. Here there is exactly one, so the list is
   * created with capacity 1, and a new list is made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's, so an import of
    // it would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
