/*
 * Shows the detail screen for one tourism site, taking its id and name from the launching intent.
 * A 100 ms timer then runs loadSiteDetail, which either rebuilds the detail from the local
 * SugarRecord cache when offline or asks SiteDetailPresenter, whose reply arrives in onSiteDetail,
 * is cached as JSON and is rendered by showSiteDetail. The detail feeds a horizontal gallery, an
 * auto-cycling slider and a four-page ViewPager, whose page and tab headers selectTab and
 * onPageSelected keep in step. Bookmark taps send a save or remove request, and a success reply in
 * onResponseReceived flips isBookmarked and mirrors it in the local Bookmarks table. Other taps
 * open a feedback dialog, a booking dialog whose single date picker shares the toDate/fromDate and
 * isPicking fields with touch listeners, the nearby-attractions screen and the full gallery.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.fragment.ActivitiesFragment;
import com.valletia.gov.tdcptourism.fragment.DescriptionFragment;
import com.valletia.gov.tdcptourism.fragment.FeedbackFragment;
import com.valletia.gov.tdcptourism.fragment.InformationFragment;
import com.valletia.gov.tdcptourism.model.SiteDetailModel;

import app.ui.adapter.GalleryAdapter;
import app.ui.adapter.SliderAdapter;
import app.callback.Tag;
import app.databinding.ResortBinding;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.presenter.SiteDetailPresenter;
import app.core.util.AppUtil;
import app.core.util.FeedbackSubmitListener;
import app.core.util.PreferenceUtil;
import app.core.watcher.DialogDismissListener;
import app.core.watcher.FromDateTouchListener;
import app.core.watcher.ToDateTouchListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SiteDetailActivity extends TDCPActivity implements SiteDetailPresenter.SiteDetailCallback, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Assigned in onCreate and used as the Context for preference writes, such as in
     * onActivityResult.
     */
    public Context context;
    /**
     * Mirrors whether a local Bookmarks row exists for siteId; showSiteDetail sets it,
     * onResponseReceived flips it on success, and onClick uses it to choose between "save" and
     * "remove".
     */
    public boolean isBookmarked = false;
    public ResortBinding binding;
    /**
     * Null until it is loaded from the cache or the server; every pager fragment receives it as
     * its "site_detail" argument.
     */
    public SiteDetail siteDetail;
    public String siteId, siteName;
    public GalleryAdapter imageAdapter;
    public SiteDetailPresenter presenter;
    /**
     * The booking range picked in the booking dialog; both are cleared each time the dialog opens,
     * and toDate is also cleared whenever a new fromDate is picked.
     */
    public Date toDate, fromDate;
    /**
     * One date picker serves both date fields, so these flags record which field the next picked
     * date belongs to; the date callback clears the flag it handled.
     */
    public boolean isPickingFromDate = false, isPickingToDate = false;
    /**
     * Keeps a second feedback dialog from opening while one is up; onClick sets it before showing
     * the dialog.
     */
    public boolean isFeedbackShowing = false;

    /**
     * Lets code that holds only the activity reference set or clear the feedback-dialog guard.
     */
    public static void setFeedbackShowing(SiteDetailActivity activity, boolean showing) {
        activity.isFeedbackShowing = showing;
    }

    @Override
    public void onResponseReceived(ServerResponse response) {
        // The server message is shown whatever the status.
        showMessage(response.getMessage());
        // Status is compared case-insensitively with "success"; any other status leaves the flag,
        // the icon and the Bookmarks table untouched.
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (isBookmarked)
                isBookmarked = false;
            else
                isBookmarked = true;
            // The icon follows the new state, so it shows the checked image right after a
            // successful save.
            binding.ivBookmark.setImageResource(isBookmarked ? R.drawable.bookmark_check : R.drawable.bookmark_uncheck);
            if (isBookmarked) {
                Bookmarks bookmarks = new Bookmarks();
                bookmarks.setNameOfSite(siteName);
                bookmarks.setVisitingSiteId(siteId);
                // The tourism type id is a comma-separated list, and each id is looked up in
                // TourismTypes by attr_main_id. For example, "3,7" where both ids match rows named
                // "Beach" and "Fort" yields "Beach, Fort".
                String tourismIds = siteDetail.getInfo().getTourismTypeId();
                bookmarks.setTourismTypeId(tourismIds);
                String array[] = tourismIds.split(",");
                String attractionName = "";
                for (int i = 0; i < array.length; i++) {
                    List<TourismTypes> typeList = SugarRecord.find(TourismTypes.class, "attr_main_id=?", array[i]);
                    if (typeList != null && typeList.size() > 0) {
                        // An id with no matching row adds no name and no separator.
                        if (!attractionName.isEmpty())
                            attractionName += ", ";
                        attractionName += typeList.get(0).getAttractionCat();

                    }
                }
                bookmarks.setAttractionCategoriesName(attractionName);
                // The saved row is what showSiteDetail finds next time to decide the bookmark
                // state.
                bookmarks.save();
            } else {
                // Deletes every row for this site, so a later lookup in showSiteDetail finds none
                // and shows the unchecked icon.
                SugarRecord.deleteAll(Bookmarks.class, "visiting_site_id=?", siteId);
            }

        }
    }

    public void initViews() {
        // The binding must exist before anything else runs, since every other method reaches views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        binding.tvTitle.setSelected(true);
        // The presenter is wired back to this activity so onSiteDetail, showMessage and
        // onResponseReceived are called here.
        presenter = new SiteDetailPresenter(this);
        presenter.callback = this;
        binding.setModel(presenter);
        binding.ivBookmark.setOnClickListener(this);
        binding.ivResort.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.tvNearByAttractions.setOnClickListener(this);
        binding.tvFeedbackTab.setOnClickListener(this);
        binding.tvDescription.setOnClickListener(this);
        binding.tvActivities.setOnClickListener(this);
        binding.tvInformation.setOnClickListener(this);
        final LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvGallery.setLayoutManager(horizontalLayoutManagaer);
    }

    public final void showSiteDetail() {
        // Three outcomes: no detail hides the content; detail without a brief description shows
        // the no-data text and a snackbar; otherwise the full screen is built.
        if (siteDetail != null) {
            if (siteDetail.getBriefDescription() != null) {
                // Guests (the "is_guest" preference set) have the bookmark, feedback and booking
                // controls hidden; the rest of the screen is built the same way for both.
                if (!PreferenceUtil.getBoolean(SiteDetailActivity.this, "is_guest")) {
                    setContentVisible(true);
                    binding.ivBookmark.setVisibility(View.VISIBLE);
                    binding.tvFeedback.setVisibility(View.VISIBLE);
                    binding.ivResort.setVisibility(View.VISIBLE);
                    // Booking is shown only when the site's flag is exactly "1"
                    // (case-insensitive). It is set visible just above, and this check then
                    // decides the final state.
                    if (siteDetail.getInfo().getIsBookingEnabled().equalsIgnoreCase("1"))
                        binding.ivResort.setVisibility(View.VISIBLE);
                    else
                        binding.ivResort.setVisibility(View.GONE);
                    // The bookmark state comes from the local table, not from the server.
                    List<Bookmarks> bookmarks = SugarRecord.find(Bookmarks.class, "visiting_site_id=?", siteId);
                    isBookmarked = (bookmarks != null && bookmarks.size() > 0);
                    binding.ivBookmark.setImageResource(isBookmarked ? R.drawable.bookmark_check : R.drawable.bookmark_uncheck);
                } else {
                    binding.ivBookmark.setVisibility(View.GONE);
                    binding.tvFeedback.setVisibility(View.GONE);
                    binding.ivResort.setVisibility(View.GONE);
                }
                // The screen always opens on the description tab.
                selectTab(true, false, false, false);
                // The gallery and the slider each get a copied image list as well as the original
                // list and the detail.
                imageAdapter = new GalleryAdapter(new ArrayList<>(siteDetail.getImages()), this, siteDetail.getImages(), siteDetail);
                binding.rvGallery.setAdapter(imageAdapter);
                binding.tvNoData.setText("Please connect with internet to get site details");
                binding.imageSlider.setSliderAdapter(new SliderAdapter(new ArrayList<>(siteDetail.getImages()), this, siteDetail.getImages(), siteDetail));
                binding.imageSlider.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
                binding.imageSlider.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
                // The slider advances every 5 seconds until stopped.
                binding.imageSlider.setScrollTimeInSec(5);
                binding.imageSlider.startAutoCycle();
                // Page swipes reach onPageSelected, which moves the tab indicators to match.
                binding.viewPager.addOnPageChangeListener(this);
                // The adapter is created after siteDetail is set, because getItem reads that field
                // for each fragment's arguments.
                binding.viewPager.setAdapter(new SitePagerAdapter(getSupportFragmentManager()));
            } else {
                setContentVisible(false);
                binding.tvNoData.setText("no site information found against this site.");
                showMessage("no site information found against this site.");
            }
        } else {
            setContentVisible(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Fresh detail from the server replaces any cached copy for this site. It is stored as Gson
     * JSON in SiteDetailModel so it can be shown offline later. No detail shows the no-data view.
     */
    @Override
    public void onSiteDetail(SiteDetail detail) {
        if (detail != null) {
            siteDetail = detail;
            // Only one cached row is kept per site: any existing rows for siteId are deleted
            // before the new one is saved.
            List<SiteDetailModel> siteDetailModels = SugarRecord.find(SiteDetailModel.class, "site_id=?", siteId);
            if (siteDetailModels != null && siteDetailModels.size() > 0) {
                SugarRecord.deleteAll(SiteDetailModel.class, "site_id=?", siteId);
            }
            // The detail is stored as Gson JSON so loadSiteDetail can rebuild a SiteDetail from it
            // when offline.
            Gson gson = new Gson();
            String json = gson.toJson(detail, SiteDetail.class);
            SiteDetailModel model = new SiteDetailModel();
            model.setDetail(json);
            model.setSiteId(siteId);
            model.save();
            showSiteDetail();
        } else setContentVisible(false);
    }

    /**
     * Only the first true flag, in the order description, activities, info, feedback, picks the
     * pager page (0 to 3, matching SitePagerAdapter); the indicator bars and header selection
     * follow each flag.
     */
    public final void selectTab(boolean isDescription, boolean isActivities,
                           boolean isInfo, boolean isFeedback) {
        if (isDescription) {
            // setCurrentItem is called only when the page differs. A page change fires
            // onPageSelected, which calls selectTab again with the same flags, and this check then
            // stops the round trip.
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0, true);
            }
        } else if (isActivities) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1, true);
            }
        } else if (isInfo) {
            if (binding.viewPager.getCurrentItem() != 2) {
                binding.viewPager.setCurrentItem(2, true);
            }
        } else if (isFeedback) {
            if (binding.viewPager.getCurrentItem() != 3) {
                binding.viewPager.setCurrentItem(3, true);
            }
        }
        // INVISIBLE rather than GONE keeps the indicator bars' space, so the tab headers do not
        // shift.
        binding.vDescription.setVisibility(isDescription ? View.VISIBLE
                : View.INVISIBLE);
        binding.vActivities.setVisibility(isActivities ? View.VISIBLE
                : View.INVISIBLE);
        binding.vInfo.setVisibility(isInfo ? View.VISIBLE : View.INVISIBLE);
        binding.vFeedback.setVisibility(isFeedback ? View.VISIBLE
                : View.INVISIBLE);
        binding.tvDescription.setSelected(isDescription);
        binding.tvActivities.setSelected(isActivities);
        binding.tvInformation.setSelected(isInfo);
        binding.tvFeedbackTab.setSelected(isFeedback);
        binding.llDescription
                .setSelected(isDescription);
        binding.llActivities
                .setSelected(isActivities);
        binding.llInfo.setSelected(isInfo);
        binding.llFeedback.setSelected(isFeedback);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void showMessage(String message) {
        // Messages go to a snackbar anchored on the root layout.
        AppUtil.showSnackbar(binding.rlRoot, message);
    }

    /**
     * The data area and the no-data text are always opposite; feedback and nearby-attractions
     * buttons follow the data area.
     */
    public final void setContentVisible(boolean visible) {
        binding.llData.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvFeedback.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvNearByAttractions.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvNoData.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        // Maps each of the four pages to its tab; any other position leaves the tabs as they are.
        if (position == 0) {
            selectTab(true, false, false, false);
        } else if (position == 1) {
            selectTab(false, true, false, false);
        } else if (position == 2) {
            selectTab(false, false, true, false);
        } else if (position == 3) {
            selectTab(false, false, false, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1001 resets the "click" preference to false; other results are ignored
        // here.
        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(context, false,
                    "click");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity runs before views are inflated, and initViews must run before
        // loadSiteFromIntent, which writes to the binding.
        initActivity(savedInstanceState, this);
        context = this;
        initViews();
        PreferenceUtil.putBoolean(context, false,
                "click");
        loadSiteFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Reuses the home menu with the search item hidden.
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens SlidingHomeActivity; every item still goes on to the superclass
        // handler.
        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadSiteFromIntent() {
        if (getIntent() != null) {
            // The intent must carry "site_name", since it is lowercased for the title right away;
            // "site_id" keys both the cache and the API calls.
            siteId = getIntent().getStringExtra("site_id");
            siteName = getIntent().getStringExtra("site_name");
            binding.tvTitle.setText(siteName.toLowerCase());
            binding.tvView.setOnClickListener(this);
            // A one-shot 100 ms timer runs loadSiteDetail after onCreate has returned, and its
            // callbacks run on the thread that created it.
            new CountDownTimer(100, 100) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    loadSiteDetail();
                }
            }.start();
        }
    }

    public void loadSiteDetail() {
        // With no cached row and no network, the no-data view is shown; with a cached row and no
        // network, the cache is shown; with a network, the server is always asked, and its reply
        // replaces the cache.
        List<SiteDetailModel> siteDetailModels = SugarRecord.find(SiteDetailModel.class, "site_id=?", siteId);
        if (siteDetailModels == null || siteDetailModels.size() <= 0) {
            if (!AppUtil.isNetworkAvailable(this)) {
                setContentVisible(false);
                return;
            }
        } else {
            // Offline: fall back to the cached copy of the site detail
            if (!AppUtil.isNetworkAvailable(this)) {
                Gson gson = new Gson();
                String json = siteDetailModels.get(0).getDetail();
                siteDetail = gson.fromJson(json, SiteDetail.class);
                showSiteDetail();
                return;
            }
        }
        // The presenter answers through onSiteDetail.
        presenter.loadSiteDetail(siteId);
    }

    @Override
    public void onClick(View v) {
        // Cases that open another screen only set this intent; it is started once after the
        // switch.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_bookmark: {
                AppUtil.hideKeyboard((Activity) presenter.context);
                // The request carries the base parameters plus site_id, the bookmark action and,
                // when present, member_id from the last Profile row and sn_profile_id from the
                // last Social row.
                Map<String, String> params = AppUtil.getRequestParams(presenter.context);
                params.put("site_id", siteId);
                String bookmarkAction;
                // The action follows the current state; the state itself flips only when the
                // success reply reaches onResponseReceived.
                if (!isBookmarked) {
                    presenter.showProgress("Adding to favorite...", 100);
                    bookmarkAction = "save";
                } else {
                    presenter.showProgress("Removing from favorite...", 100);
                    bookmarkAction = "remove";
                }
                params.put("bookmark", bookmarkAction);
                Social social = SugarRecord.last(Social.class);
                Profile profile = SugarRecord.last(Profile.class);
                if (profile != null) {
                    params.put("member_id", profile.getMemberId());
                }
                if (social != null) {
                    params.put("sn_profile_id", social.getSnProfileId());
                }
                new ApiClient().apiService.saveFavorite(AppUtil.getApiHeaders(), params)
                        .enqueue(new ApiCallback<>(presenter, 10011, presenter.context));
                break;
            }
            case R.id.tv_feedback_tab:
                selectTab(false, false, false, true);
                break;
            case R.id.tv_near_by_attractions:
                // The distance field must split on commas into exactly two parts to be passed as
                // "location". For example, "a,b" opens NearByActivity, while "a" or "a,b,c" shows
                // the message.
                if (siteDetail != null && siteDetail.getBriefDescription().getDistance() != null && siteDetail.getBriefDescription().getDistance().split(",").length == 2) {
                    intent = new Intent(this, NearByActivity.class);
                    intent.putExtra("location", siteDetail.getBriefDescription().getDistance());
                } else {
                    showMessage("no location found against site");
                }
                break;
            case R.id.tv_feedback:
                // The guard is set before the dialog is built, so repeated taps open only one
                // dialog.
                if (!isFeedbackShowing) {
                    isFeedbackShowing = true;
                    final Tag tag = new SiteDetailActivityHolder(this);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.customView(R.layout.dialog_feedback, false);
                    // Not cancelable, so back or outside taps do not close it; only the close icon
                    // or send handlers act on it.
                    builder.cancelable(false);
                    final MaterialDialog dialog = builder.build();
                    final RadioGroup radioGroup = (RadioGroup) dialog.getCustomView()
                            .findViewById(R.id.rg_feedback);
                    final TextView tvClose = (TextView) dialog.getCustomView().findViewById(R.id.tv_close);
                    final TextView tvSend = (TextView) dialog.getCustomView().findViewById(R.id.tv_send);
                    final EditText et = (EditText) dialog.getCustomView().findViewById(R.id.et_comment);
                    final RatingBar ratingBar = (RatingBar) dialog.getCustomView().findViewById(R.id.ratingbar);
                    // The close icon hands the comment field, tag and dialog to
                    // AppUtil.onDialogConfirm instead of dismissing directly.
                    dialog.getCustomView().findViewById(R.id.ic_close).setOnClickListener(v1 -> {
                        AppUtil.onDialogConfirm(SiteDetailActivity.this, et, tag, dialog, v1);
                    });
                    tvSend.setOnClickListener(new FeedbackSubmitListener(ratingBar, SiteDetailActivity.this, radioGroup, et, tag, dialog));
                    dialog.show();
                }
                break;
            case R.id.tv_description:
                selectTab(true, false, false, false);
                break;
            case R.id.tv_information:
                selectTab(false, false, true, false);
                break;
            case R.id.tv_activities:
                selectTab(false, true, false, false);
                break;
            case R.id.tv_view:
                // The gallery opens only with at least one image, and the list goes as the
                // "images" extra that SiteGalleryActivity reads.
                if (siteDetail != null && siteDetail.getImages() != null && siteDetail.getImages().size() > 0) {
                    intent = new Intent(this, SiteGalleryActivity.class);
                    intent.putExtra("images", new ArrayList<>(siteDetail.getImages()));
                } else {
                    showMessage("There are no images in gallery");
                }
                break;
            case R.id.iv_resort: {

                // Resetting these on each open keeps an earlier selection from carrying into the
                // new dialog.
                isPickingToDate = false;
                isPickingFromDate = false;
                toDate = null;
                fromDate = null;

                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.customedialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setBackgroundDrawableResource(R.color.alphaRed);
                }
                final TextView title = dialog.findViewById(R.id.title_dialog);
                final TextView btnSend = dialog.findViewById(R.id.btn_send);
                // These local EditTexts shadow the Date fields of the same names, which are
                // reached through SiteDetailActivity.this.
                final EditText toDate = dialog.findViewById(R.id.et_to_date);
                final EditText fromDate = dialog.findViewById(R.id.et_from_date);
                final EditText adult = dialog.findViewById(R.id.et_adult);
                final EditText child = dialog.findViewById(R.id.et_child);
                final ImageView ic_close = dialog.findViewById(R.id.ic_close);
                title.setText(getIntent().getStringExtra("site_name"));
                title.setSelected(true);
                // One Calendar serves three uses: it gives the picker's starting day, it is moved
                // forward a day for the minimum date, and the callback then overwrites it with the
                // picked day.
                final Calendar c = Calendar.getInstance();
                final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                DatePickerDialog mDatePicker = new DatePickerDialog(this, (datePicker, selectedYear, selectedMonth, selectedDay) -> {
                    c.set(selectedYear, selectedMonth, selectedDay);
                    if (isPickingToDate) {
                        SiteDetailActivity.this.toDate = c.getTime();
                        // The to date must be strictly after the from date. Picking the same day
                        // as the from date clears the to date and shows the toast.
                        if (SiteDetailActivity.this.toDate.after(SiteDetailActivity.this.fromDate)) {
                            toDate.setText(sdf.format(c.getTime()));
                        } else {
                            SiteDetailActivity.this.toDate = null;
                            toDate.setText("");
                            Toast.makeText(SiteDetailActivity.this, "To date cannot be before or same as From Date", Toast.LENGTH_LONG).show();
                        }
                        isPickingToDate = false;
                    } else if (isPickingFromDate) {
                        // A new from date always clears the to date, so the range is checked again
                        // on the next to-date pick.
                        SiteDetailActivity.this.toDate = null;
                        toDate.setText("");
                        SiteDetailActivity.this.fromDate = c.getTime();
                        fromDate.setText(sdf.format(c.getTime()));
                        isPickingFromDate = false;
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The minimum selectable date is the current time plus one day, so today cannot be
                // picked.
                c.add(Calendar.DATE, 1);
                mDatePicker.getDatePicker().setMinDate(c.getTimeInMillis());
                // Each listener sets the isPicking flag of its own field.
                toDate.setOnTouchListener(new ToDateTouchListener(this, mDatePicker));
                fromDate.setOnTouchListener(new FromDateTouchListener(this, mDatePicker));
                ic_close.setOnClickListener(new DialogDismissListener(this, dialog));
                // Checks run in order: to date, from date, adults, children, then both counts
                // zero. Only the first failure shows a toast.
                btnSend.setOnClickListener(view -> {
                    boolean isValid = true;
                    String strAdult = adult.getText().toString();
                    String strChild = child.getText().toString();
                    if (SiteDetailActivity.this.toDate == null) {
                        isValid = false;
                        Toast.makeText(SiteDetailActivity.this, "Please select to date", Toast.LENGTH_LONG).show();
                    } else if (SiteDetailActivity.this.fromDate == null) {
                        isValid = false;
                        Toast.makeText(SiteDetailActivity.this, "Please select from date", Toast.LENGTH_LONG).show();
                    } else if (strAdult.isEmpty()) {
                        isValid = false;
                        Toast.makeText(SiteDetailActivity.this, "Please enter no. of adults", Toast.LENGTH_LONG).show();
                    } else if (strChild.isEmpty()) {
                        isValid = false;
                        Toast.makeText(SiteDetailActivity.this, "Please enter no. of children", Toast.LENGTH_LONG).show();
                    } else if (Integer.parseInt(strAdult) == 0 && Integer.parseInt(strChild) == 0) {
                        isValid = false;
                        Toast.makeText(SiteDetailActivity.this, "Please enter at least one person for booking", Toast.LENGTH_LONG).show();
                    }
                    if (isValid) {
                        if (AppUtil.isNetworkAvailable(SiteDetailActivity.this)) {
                            String adultCount = adult.getText().toString();
                            String childCount = child.getText().toString();
                            // The departure date is fromDate and the return date is toDate,
                            // formatted by AppUtil.formatDate rather than the dd-MM-yyyy shown in
                            // the fields.
                            String departureDate = AppUtil.formatDate(SiteDetailActivity.this.fromDate);
                            String returnDate = AppUtil.formatDate(SiteDetailActivity.this.toDate);
                            AppUtil.hideKeyboard((Activity) presenter.context);
                            presenter.showProgress("Booking resort...", 100);
                            Map<String, String> bookingParams = AppUtil.getRequestParams(presenter.context);
                            Profile profile = SugarRecord.last(Profile.class);
                            if (profile != null) {
                                bookingParams.put("member_id", profile.getMemberId());
                            }
                            bookingParams.put("site_id", siteId);
                            bookingParams.put("tourist_adult", adultCount.equalsIgnoreCase("") ? "0" : adultCount);
                            bookingParams.put("tourist_children", childCount.equalsIgnoreCase("") ? "0" : childCount);
                            bookingParams.put("departure_date", departureDate);
                            bookingParams.put("return_date", returnDate);
                            new ApiClient().apiService.bookResort(AppUtil.getApiHeaders(), bookingParams)
                                    .enqueue(new ApiCallback<>(presenter, 10013, presenter.context));
                            // The dialog closes only after the request is queued; offline, it
                            // stays open with the entries kept.
                            dialog.dismiss();
                        } else {
                            Toast.makeText(SiteDetailActivity.this, "No network available, please check your WiFi or data connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();
                break;
            }

            default:
                break;
        }
        if (intent != null)
            startActivity(intent);
    }


    /**
     * Each getItem call builds a new fragment for one of four fixed pages, passing the siteDetail
     * value at that moment as its "site_detail" argument.
     */
    public class SitePagerAdapter extends FragmentStatePagerAdapter {

        public SitePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Four pages, matching the four tabs handled by selectTab and onPageSelected.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 is description, 1 activities, 2 information, and anything else feedback.
            if (position == 0)
                fragment = new DescriptionFragment();
            else if (position == 1)
                fragment = new ActivitiesFragment();
            else if (position == 2)
                fragment = new InformationFragment();
            else
                fragment = new FeedbackFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("site_detail", siteDetail);
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
