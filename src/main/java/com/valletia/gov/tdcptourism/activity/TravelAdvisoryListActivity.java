/*
 * Lists travel advisories stored locally as HotelRestaurant rows with type_id "4", and lets the
 * user narrow them by district. On create, a 200 ms timer starts FetchDistrictsTask, which loads
 * the districts and all advisories, puts an "All Districts" entry with id -1 at the top, and fills
 * the RecyclerView. Choosing a district in the picker dialog runs FetchAdvisoriesTask, which
 * queries again. Tapping a row opens a fullscreen detail dialog with call, email, image and
 * directions actions. The fields items, districtList and selectedDistrict are written by the
 * background tasks and read on the UI thread.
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
import app.ui.adapter.TravelAdvisoryAdapter;
import app.ui.adapter.UrlSliderAdapter;
import app.callback.IntCallback;
import app.callback.IntListener;
import app.callback.BoolCallback;
import app.databinding.DistrictListBinding;
import app.core.util.PreferenceUtil;
import app.core.util.AppUtil;
import app.core.presenter.SitesListPresenter;
import app.ui.adapter.DistrictListAdapter;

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

public class TravelAdvisoryListActivity extends TDCPActivity implements SitesListPresenter.ResultCallback, IntListener, BoolCallback, View.OnClickListener {


    public DistrictListBinding binding;

    /**
     * Rows for the current list. onSuccess and each task replace it with a new list and then pass
     * it to a new TravelAdvisoryAdapter.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Districts offered by the picker, with the placeholder at index 0 once FetchDistrictsTask has
     * run. A picker position maps directly to an index here.
     */
    public ArrayList<Object> districtList = new ArrayList<>();
    /**
     * Null until FetchDistrictsTask sets it to the placeholder. The picker callback overwrites it
     * before every FetchAdvisoriesTask run.
     */
    public Districts selectedDistrict = null;

    public TravelAdvisoryAdapter adapter;
    public Context context;

    // Block repeated taps until onActivityResult clears the flag
    public boolean emailClickPending = false;
    /**
     * Same guard for the phone link; onActivityResult releases it for request code 1004.
     */
    public boolean callClickPending = false;

    /**
     * The selection callback also uses it to close the picker once a district is chosen.
     */
    public MaterialDialog districtDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);

        context = this;
        setupViews();

        // Clears the "click" preference flag on entry; onActivityResult clears it again for
        // request code 1001.
        PreferenceUtil.putBoolean(context, false, "click");

        // A single 200 ms countdown, whose only interval equals its total, runs after setupViews.
        // onTick does nothing, and onFinish starts the district load.
        new CountDownTimer(200, 200) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                new FetchDistrictsTask().execute();
            }
        }.start();

    }

    /**
     * Bound as the layout's view model, with this activity as its listener. Both tasks show and
     * dismiss their progress message through it.
     */
    public SitesListPresenter progress;

    /**
     * Must run before either task, because the tasks and callbacks write through binding and
     * progress.
     */
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_advisory);

        progress = new SitesListPresenter(this);
        progress.listener = this;
        binding.setViewModel(progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Routes taps on the district row to onClick, which opens the picker.
        binding.rlDistrict.setOnClickListener(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The selection callback must set selectedDistrict before starting FetchAdvisoriesTask, because
     * the task reads it in the background to choose the query.
     */
    public void showDistrictPicker(){
        // A new adapter is built on each opening. Its callback maps the clicked position straight
        // into districtList, so position 0 selects the All Districts placeholder.
        DistrictListAdapter districtListAdapter = new DistrictListAdapter(this, districtList, new IntCallback() {
            @Override
            public void onResult(int index) {
                selectedDistrict = (Districts)districtList.get(index);
                binding.tvDistrict.setText(selectedDistrict.getDistrictName());
                new FetchAdvisoriesTask().execute();
                if(districtDialog != null){
                    districtDialog.dismiss();
                }
            }
        });

        // The dialog is built once; its list gets the new adapter on each opening, so it shows
        // the districtList that the clicks read.
        if(districtDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("Select District");
            ListView districtListView = new ListView(this);
            builder.customView(districtListView, false);
            districtDialog = builder.build();
        }
        ((ListView) districtDialog.getCustomView()).setAdapter(districtListAdapter);
        districtDialog.show();
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        items = new ArrayList<>();

        items.addAll(SugarRecord.listAll(SitesFound.class));

        if (items.size() > 0) {
            showEmptyState(false);
            adapter = new TravelAdvisoryAdapter(items, this, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            showEmptyState(true);
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is read against the list the adapter shows, not items, which a background
        // load may be refilling.
        if (adapter.items != null && adapter.items.size() > index) {
            // Assumes every element is a HotelRestaurant. If onSuccess has filled the list with
            // SitesFound rows, this cast fails.
            showAdvisoryDialog((HotelRestaurant) adapter.items.get(index));
        }
    }

    /**
     * Each call builds a new fullscreen dialog from dialog_hotel. With a null advisory, only the
     * close button and the hidden classification row are set up.
     */
    public void showAdvisoryDialog(final HotelRestaurant advisory) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This resource call replaces the transparent background set just before, so alphaRed
            // is what shows.
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ImageView ivDirection = dialog.findViewById(R.id.iv_direction);
        CardView cvSlider = dialog.findViewById(R.id.cv_slider);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvAddress = dialog.findViewById(R.id.tv_address);
        TextView tvClassification = dialog.findViewById(R.id.tv_classification);
        TextView tvContact = dialog.findViewById(R.id.tv_phone_no);
        TextView tvEmail = dialog.findViewById(R.id.tv_email);
        SliderView sliderView = dialog.findViewById(R.id.imageSlider);

        // The classification row stays hidden for advisories even though its text is still filled
        // below.
        tvClassification.setVisibility(View.GONE);
        dialog.findViewById(R.id.ll_classification).setVisibility(View.GONE);

        if (advisory != null) {
            tvTitle.setText("travel advisory details");

            tvName.setText(advisory.getHotelName());
            tvAddress.setText(advisory.getAddress());
            // A null or empty contact shows "Not Available" and gets no tap action.
            if (advisory.getContact() != null && !advisory.getContact().equalsIgnoreCase("")) {
                tvContact.setText(advisory.getContact());
                tvContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag stays set until onActivityResult sees request code 1004, so
                        // repeated taps do nothing until then.
                        if (!callClickPending) {
                            callClickPending = true;
                            AppUtil.dialPhone(TravelAdvisoryListActivity.this, advisory.getContact().trim());
                        }
                    }
                });
            } else {
                tvContact.setText("Not Available");
            }

            if (advisory.getClassification() != null && !advisory.getClassification().equalsIgnoreCase("")) {
                tvClassification.setText(advisory.getClassification());
            } else {
                tvClassification.setText("Not Available");
            }

            if (advisory.getEmail() != null && !advisory.getEmail().equalsIgnoreCase("")) {
                tvEmail.setText(advisory.getEmail());
                tvEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!emailClickPending) {
                            emailClickPending = true;
                            // Sends to a single recipient with a fixed subject. Further taps are
                            // ignored until request code 1003 clears the flag.
                            AppUtil.sendEmail(TravelAdvisoryListActivity.this.context, new String[]{advisory.getEmail()}, "Example Travel - v2.2.2");
                        }
                    }
                });
            } else {
                tvEmail.setText("Not Available");
            }

            // Pictures are comma-separated; for example "a.jpg,b.jpg" gives two slides that cycle
            // every 5 seconds. A value made only of commas splits to an empty array, which leaves
            // the card visible with no slider adapter.
            if (advisory.getPictures1() != null && !advisory.getPictures1().equalsIgnoreCase("")) {
                cvSlider.setVisibility(View.VISIBLE);
                String[] imagesList = advisory.getPictures1().split(",");
                if (imagesList != null && imagesList.length > 0) {
                    ArrayList<String> images = new ArrayList<String>(Arrays.asList(imagesList));
                    UrlSliderAdapter sliderAdapter = new UrlSliderAdapter(new ArrayList<>(images), context, images);
                    sliderView.setSliderAdapter(sliderAdapter);
                    sliderView.setIndicatorSelectedColor(context.getResources().getColor(R.color.txt_rating));
                    sliderView.setIndicatorUnselectedColor(context.getResources().getColor(R.color.white));
                    sliderView.setScrollTimeInSec(5);
                    sliderView.startAutoCycle();
                }
            } else {
                cvSlider.setVisibility(View.GONE);
            }

            String locations = advisory.getLocations();
            if (locations != null && !locations.equalsIgnoreCase("")) {
                // Expects "lat,lng". For example, "31.5,74.3" opens directions to latitude 31.5
                // and longitude 74.3. Any other number of parts, or no current fix, gives the
                // snackbar instead, as does a non-numeric part when the icon is tapped.
                final String[] coord = locations.split(",");
                // The current position is captured once, when the dialog is built, so later taps
                // use that position rather than a fresh one.
                final LatLng currentLocation = getCurrentLocation();
                if (coord.length == 2 && currentLocation != null) {
                    ivDirection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                AppUtil.openDirections(TravelAdvisoryListActivity.this, currentLocation.latitude, currentLocation.longitude, Double.parseDouble(coord[0].trim()), Double.parseDouble(coord[1].trim()));
                            } catch (NumberFormatException e) {
                                AppUtil.showSnackbar(binding.llData, "No location found against hotel");
                            }
                        }
                    });
                } else {
                    ivDirection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtil.showSnackbar(binding.llData, "No location found against hotel");
                        }
                    });
                }
            } else {
                // With no stored location, the directions icon is hidden entirely.
                ivDirection.setVisibility(View.GONE);
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Avoids attaching a dialog window to an activity that is already finishing.
        if (!this.isFinishing()) {
            dialog.show();
        }

    }

    @Override
    public void onError(ServerResponse serverResponse) {
        // Server errors appear only as a snackbar; the current list is left as it is.
        showSnackbar(serverResponse.getMessage());
    }

    public void showSnackbar(final String message) {
        AppUtil.showSnackbar(binding.llData, message);
    }

    @Override
    public void onToggle(boolean isOkay) {
        if (isOkay) {
            startService(new Intent(TravelAdvisoryListActivity.this, GetServerDataService.class));
        } else {
            AppUtil.showRetryDialog(TravelAdvisoryListActivity.this, false, getResources().getString(R.string.no_site_error), this);
        }
    }

    /**
     * true hides the list container and shows tvNoData as the empty-state view.
     */
    public final void showEmptyState(boolean canShow) {
        binding.llContainer.setVisibility(canShow ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the local queries in doInBackground and assigns the shared fields directly;
     * onPostExecute then reads them on the UI thread.
     */
    public class FetchDistrictsTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            progress.showProgress("Getting travel advisory...", 100);
        }

        @Override
        public String doInBackground(String... strings) {
            // New lists are assigned rather than cleared, so the adapter already showing keeps its
            // old list until onPostExecute swaps it.
            items = new ArrayList<>();
            districtList =  new ArrayList<>();
            // Offers only districts whose advisory count column is not "0".
            districtList.addAll(SugarRecord.find(Districts.class, "total_travel_adviosry!=?", "0"));

            // Uses the same type_id filter, "4", as FetchAdvisoriesTask, so both loads show the
            // same kind of row.
            items.addAll(SugarRecord.find(HotelRestaurant.class, "type_id=?", "4"));

            // Placeholder entry with id -1 that selects advisories of every district
            Districts allDistricts = new Districts();
            allDistricts.setDisttId("-1");
            allDistricts.setDistrictName("All Districts");
            // Every district load resets the selection to the placeholder, so the label and the
            // list agree.
            selectedDistrict = allDistricts;

            districtList.add(0, allDistricts);
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            progress.dismissProgress();
            // Shows "All Districts", since selectedDistrict was just set to the placeholder.
            binding.tvDistrict.setText(selectedDistrict.getDistrictName());

            if (items.size() > 0) {
                showEmptyState(false);
                adapter = new TravelAdvisoryAdapter(items, TravelAdvisoryListActivity.this, TravelAdvisoryListActivity.this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                showEmptyState(true);
            }
        }
    }

    /**
     * Reads selectedDistrict on the background thread, so the picker callback sets it before
     * execute().
     */
    public class FetchAdvisoriesTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            progress.showProgress("Getting travel advisory...", 100);
        }

        @Override
        public String doInBackground(String... strings) {
            items = new ArrayList<>();
            // The id "-1" runs the unfiltered query; any other id adds district_id. For example,
            // id "7" runs type_id=4 and district_id=7.
            if(selectedDistrict.getDisttId().equalsIgnoreCase("-1")){
                items.addAll(SugarRecord.find(HotelRestaurant.class, "type_id=?", "4"));
            } else {
                items.addAll(SugarRecord.find(HotelRestaurant.class, "type_id=? and district_id=?", "4", selectedDistrict.getDisttId()));
            }
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            progress.dismissProgress();
            if (items.size() > 0) {
                showEmptyState(false);
                adapter = new TravelAdvisoryAdapter(items, TravelAdvisoryListActivity.this, TravelAdvisoryListActivity.this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                showEmptyState(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1003 and 1004 release the email and call tap guards, 1001 the image one.
        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(context, false, "click");
        }
        if (requestCode == 1003) {
            emailClickPending = false;
        }
        if (requestCode == 1004) {
            callClickPending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_district:
                showDistrictPicker();
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Reuses the home menu with its search item hidden.
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item, including home, is also passed to super, so the up arrow keeps its default
        // handling.
        switch (item.getItemId()) {
            case R.id.mi_home:
                AppUtil.startActivity(TravelAdvisoryListActivity.this, SlidingHomeActivity.class, true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
