/*
 * Lists tour guide records from the local Sugar ORM store, lets the user filter them by district,
 * and opens a full-screen detail dialog for a tapped entry. In onCreate a 200 ms timer starts
 * FetchDistrictsTask, which loads the districts that have guides and all HotelRestaurant rows of
 * type_id 3, puts an "All Districts" entry first and selects it. Picking a district runs
 * FetchGuidesTask, which reloads the guides for that district. Both tasks write the shared guides,
 * districts and selectedDistrict fields in the background, then rebuild the adapter on the main
 * thread. The dial and mail taps in the dialog are blocked by flags that onActivityResult clears.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;
import app.ui.adapter.DistrictListAdapter;
import app.ui.adapter.TourGuideAdapter;
import app.ui.adapter.UrlSliderAdapter;
import app.callback.BoolCallback;
import app.callback.IntListener;
import app.databinding.ListScreenBindingBase;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.core.presenter.TourGuideListPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Arrays;

public class TourGuideListActivity extends TDCPActivity implements TourGuideListPresenter.ResultCallback, IntListener, BoolCallback, View.OnClickListener {

    public ListScreenBindingBase binding;
    public TourGuideAdapter guidesAdapter;
    public TourGuideListPresenter viewModel;
    /**
     * Each load assigns a new list here instead of clearing the old one, so an adapter keeps
     * whichever list object was current when it was built.
     */
    public ArrayList<Object> guides = new ArrayList<>();
    public ArrayList<Object> districts = new ArrayList<>();
    /**
     * Null until FetchDistrictsTask has run; an id of "-1" marks the "All Districts" entry, which
     * means no district filter.
     */
    public Districts selectedDistrict = null;
    public Context context;
    /**
     * Set when a mail or dial screen is opened from the dialog, so repeated taps don't open it
     * twice.
     */
    public boolean emailInProgress = false;
    public boolean callInProgress = false;
    /**
     * Built lazily by showDistrictPicker and kept for later clicks.
     */
    public MaterialDialog districtDialog = null;

    @Override
    public void onSuccess(ServerResponse response) {
        // Rebuilds the list from every stored SitesFound row; an empty store shows the no-data
        // view instead of the list.
        guides = new ArrayList<>();
        guides.addAll(SugarRecord.listAll(SitesFound.class));
        if(guides.size()>0) {
            setEmptyState(false);
            guidesAdapter = new TourGuideAdapter(guides, this, this);
            binding.placeList.setAdapter(guidesAdapter);
        } else {
            setEmptyState(true);
        }
    }

    public void initBinding() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_tour_guide);
        viewModel = new TourGuideListPresenter(this);
        // Registers this activity with the presenter so its results arrive in onSuccess and
        // onError.
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.placeList.setLayoutManager(layoutManager);

        // Clicks are handled in onClick, which dispatches on the view id.
        binding.rlSitePlace.setOnClickListener(this);

        setSupportActionBar(binding.toolbar);
        // The toolbar title is blanked; the district name is shown in titleText instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showDistrictPicker() {
        // The index refers to districts, the list the picker rows were built from. A pick stores
        // that district, shows its name, reloads the guides in the background and closes the
        // picker.
        DistrictListAdapter districtPickerAdapter = new DistrictListAdapter(this, districts, index -> {
            selectedDistrict = (Districts) districts.get(index);
            binding.titleText.setText(selectedDistrict.getDistrictName());
            new FetchGuidesTask().execute();
            if (districtDialog!=null) districtDialog.dismiss();
        });

        // The dialog is built once and reused on later clicks; its list gets this adapter each time
        if (districtDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("Select District");
            ListView districtListView = new ListView(this);
            builder.customView(districtListView, false);
            districtDialog = builder.build();
        }
        ((ListView) districtDialog.getCustomView()).setAdapter(districtPickerAdapter);
        districtDialog.show();
    }

    @Override
    public void onIndexSelected(int position) {
        // The position is read against the list the adapter shows, not guides, which a background
        // task may be refilling. The cast assumes the entries are HotelRestaurant, which
        // FetchGuidesTask and FetchDistrictsTask load, but onSuccess fills the list with
        // SitesFound.
        if (guidesAdapter.items!=null && guidesAdapter.items.size()>position) {showGuideDetails((HotelRestaurant) guidesAdapter.items.get(position));}
    }

    public void showGuideDetails(HotelRestaurant guide) {

        // Uses the context field set in onCreate, so this must not run before onCreate.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This second call replaces the transparent drawable set just above, so the window
            // ends up with the alphaRed colour.
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_direction = dialog.findViewById(R.id.iv_direction);
        CardView cv_slider = dialog.findViewById(R.id.cv_slider);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_address = dialog.findViewById(R.id.tv_address);
        TextView tv_classification = dialog.findViewById(R.id.tv_classification);
        TextView tv_phone_no = dialog.findViewById(R.id.tv_phone_no);
        TextView tv_email = dialog.findViewById(R.id.tv_email);
        SliderView imageSlider = dialog.findViewById(R.id.imageSlider);

        // Address, direction icon and slider start hidden; only the slider is made visible again
        // below, and only when pictures exist.
        tv_address.setVisibility(View.GONE);
        iv_direction.setVisibility(View.GONE);
        cv_slider.setVisibility(View.GONE);

        // With a null guide only the close button is wired, and the dialog keeps the layout's own
        // texts.
        if (guide != null) {
            tv_title.setText("tour guide details");
            tv_name.setText(guide.getHotelName());
            tv_address.setText(guide.getAddress());

            if (guide.getContact()!=null && !guide.getContact().equalsIgnoreCase("")) {
                tv_phone_no.setText(guide.getContact());
                tv_phone_no.setOnClickListener(view -> {
                    // While the flag is set, further taps do nothing until onActivityResult
                    // receives 1004.
                    if (callInProgress==false)
                    {
                        callInProgress = true;
                        AppUtil.dialPhone(this, guide.getContact().trim());
                    }
                });
            } else {
                tv_phone_no.setText("Not Available");
            }

            TextView tv_classification_label = dialog.findViewById(R.id.tv_classification_label);
            tv_classification_label.setVisibility(View.GONE);
            // For example "English, Urdu" becomes "Languages: English, Urdu"; a null or empty
            // value becomes "Languages: Not Available".
            String languages = guide.getLanguages()!=null && !guide.getLanguages().equalsIgnoreCase("") ? ("Languages: "+guide.getLanguages()) : "Languages: Not Available";
            tv_classification.setText(languages);

            if (guide.getEmail()!=null && !guide.getEmail().equalsIgnoreCase("")) {
                tv_email.setText(guide.getEmail());
                tv_email.setOnClickListener(view -> {
                    if (emailInProgress==false) {
                        emailInProgress = true;
                        AppUtil.sendEmail(context, new String[]{guide.getEmail()}, "TourApp - v2.2.2");
                    }
                });
            } else {
                tv_email.setText("Not Available");
            }

            if (guide.getPictures1()!=null && !guide.getPictures1().equalsIgnoreCase("")) {
                cv_slider.setVisibility(View.VISIBLE);
                // A comma-separated list such as "a.jpg,b.jpg" gives two slides. A value made only
                // of commas splits to zero entries, so no adapter is set while the card stays
                // visible.
                String[] images = guide.getPictures1().split(",");
                if (images!=null && images.length>0) {
                    ArrayList<String> imagesList = new ArrayList<>(Arrays.asList(images));
                    UrlSliderAdapter urlSliderAdapter = new UrlSliderAdapter(new ArrayList<>(imagesList), context, imagesList);
                    imageSlider.setSliderAdapter(urlSliderAdapter);
                    imageSlider.setIndicatorSelectedColor(context.getResources().getColor(R.color.txt_rating));
                    imageSlider.setIndicatorUnselectedColor(context.getResources().getColor(R.color.white));
                    // Slides advance every 5 seconds once auto-cycling starts.
                    imageSlider.setScrollTimeInSec(5);
                    imageSlider.startAutoCycle();
                }
            } else {
                cv_slider.setVisibility(View.GONE);
            }

            String locations = guide.getLocations();
            if (locations!=null && !locations.equalsIgnoreCase("")) {
                // Expects "lat,lng": "31.5,74.3" gives 31.5 as the destination latitude and 74.3
                // as its longitude, with the current location as the origin. Parsing happens only
                // on tap, so a non-numeric part shows the snackbar at that point.
                final String[] coordinates = locations.split(",");
                // If the current location is null or the value does not have exactly two parts, a
                // tap only shows the snackbar.
                LatLng location = getCurrentLocation();
                if (coordinates.length == 2 && location != null) {
                    iv_direction.setOnClickListener(v -> {
                        try {
                            AppUtil.openDirections(this, location.latitude, location.longitude, Double.parseDouble(coordinates[0].trim()), Double.parseDouble(coordinates[1].trim()));
                        } catch (NumberFormatException e) {
                            AppUtil.showSnackbar(binding.dataLayout, "No location found against hotel");
                        }
                    });
                } else {
                    iv_direction.setOnClickListener(v -> AppUtil.showSnackbar(binding.dataLayout, "No location found against hotel"));
                }
            } else {
                iv_direction.setVisibility(View.GONE);
            }
        }

        iv_close.setOnClickListener(v -> dialog.dismiss());

        // Showing a dialog on the window of a finishing activity can throw, so the dialog is
        // skipped in that case.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(binding.dataLayout,message);
    }

    @Override
    public void onToggle(boolean status) {
        // True starts GetServerDataService. False shows a retry dialog and passes this activity as
        // the callback for the user's choice.
        if (status) {
            Intent syncService = new Intent(this, GetServerDataService.class);
            startService(syncService);
        } else {
            AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_site_error), this);
        }
    }

    public final void setEmptyState(boolean isEmpty) {
        // Exactly one of the list content and the no-data text is visible at a time.
        binding.content.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(ServerResponse response) {
        showSnackbar(response.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode==1001) {
            // Resets the "click" preference to false, as onCreate does at start.
            PreferenceUtil.putBoolean(context, false, "click");
        }
        // Returning from the mail or dial screen allows the next tap again
        if (requestCode==1003) {
            emailInProgress = false;
        }
        if (requestCode==1004) {
            callInProgress = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Only rl_district is handled; clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.rl_district:
                showDistrictPicker();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        context = this;
        initBinding();
        PreferenceUtil.putBoolean(context, false, "click");
        // A single 200 ms countdown delays the first load. onTick is empty, and onFinish starts
        // the district task on the thread that created the timer.
        new CountDownTimer(200, 200) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                new FetchDistrictsTask().execute();
            }
        }.start();
    }

    public class FetchGuidesTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            // Runs off the main thread and replaces the shared list before the adapter is rebuilt
            // in onPostExecute. Reading guides from the UI meanwhile still sees the old list
            // object.
            guides = new ArrayList<>();
            // "-1" is the All Districts entry, so only type_id 3 is used; otherwise district_id
            // must also match. selectedDistrict is assumed non-null, which FetchDistrictsTask
            // guarantees when it has run first.
            if (selectedDistrict.getDisttId().equalsIgnoreCase("-1")) {
                guides.addAll(SugarRecord.find(HotelRestaurant.class,"type_id=?","3"));
            } else {
                guides.addAll(SugarRecord.find(HotelRestaurant.class,"type_id=? and district_id=?","3",selectedDistrict.getDisttId()));
            }
            return "Fetched successfully";
        }

        @Override
        public void onPreExecute() {
            // Progress stays up until onPostExecute dismisses it.
            viewModel.showProgress("Getting tour guides...",100);
        }

        @Override
        public void onPostExecute(String result) {
            viewModel.dismissProgress();
            // Same empty and non-empty handling as onSuccess, but over the HotelRestaurant rows
            // loaded above.
            if(guides.size()>0) {
                setEmptyState(false);
                guidesAdapter = new TourGuideAdapter(guides, TourGuideListActivity.this, TourGuideListActivity.this);
                binding.placeList.setAdapter(guidesAdapter);
            } else {
                setEmptyState(true);
            }
        }
    }

    public class FetchDistrictsTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            guides = new ArrayList<>();
            districts = new ArrayList<>();
            // Only districts whose total_tour_guide is not "0" appear in the picker.
            districts.addAll(SugarRecord.find(Districts.class,"total_tour_guide!=?","0"));
            guides.addAll(SugarRecord.find(HotelRestaurant.class,"type_id=?","3"));

            // Placeholder entry at the top that stands for every district
            Districts defaultDistrict = new Districts();
            defaultDistrict.setDisttId("-1");
            defaultDistrict.setDistrictName("All Districts");
            // The initial selection is the "All Districts" entry, so onPostExecute and a later
            // FetchGuidesTask always find a non-null selectedDistrict.
            selectedDistrict = defaultDistrict;
            // Inserted at index 0 so it is the first row of the picker.
            districts.add(0,defaultDistrict);
            return "Fetched successfully";
        }

        @Override
        public void onPreExecute() {
            viewModel.showProgress("Getting tour guides...",100);
        }

        @Override
        public void onPostExecute(String result) {
            viewModel.dismissProgress();
            // After the first load this shows "All Districts", the entry selected in
            // doInBackground.
            binding.titleText.setText(selectedDistrict.getDistrictName());
            if(guides.size()>0) {
                setEmptyState(false);
                guidesAdapter = new TourGuideAdapter(guides, TourGuideListActivity.this, TourGuideListActivity.this);
                binding.placeList.setAdapter(guidesAdapter);
            } else {
                setEmptyState(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem menuItem = menu.findItem(R.id.mi_search);
        // The search item from the shared home menu is hidden on this screen.
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens SlidingHomeActivity; every item still goes on to the superclass
        // handler.
        if (item.getItemId()==R.id.mi_home)
        {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
