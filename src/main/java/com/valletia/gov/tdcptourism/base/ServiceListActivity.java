package com.valletia.gov.tdcptourism.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.smarteist.autoimageslider.SliderView;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

import app.callback.IntListener;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.ui.adapter.DistrictListAdapter;
import app.ui.adapter.UrlSliderAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The hotel and restaurant lists: the stored HotelRestaurant rows whose comma-separated type_id
 * holds typeId(), filtered by a district picked from a dialog ("All Districts" or one whose
 * countColumn() is not 0); a row opens the entry's details. Subclasses give their binding's
 * views and their presenter's progress.
 */
public abstract class ServiceListActivity extends TDCPActivity implements IntListener, View.OnClickListener {

    public ArrayList<Object> entries = new ArrayList<>();
    // Element 0 is the "All Districts" entry with id -1.
    public ArrayList<Object> districts = new ArrayList<>();
    public Districts selectedDistrict = null;
    public MaterialDialog districtDialog = null;
    public boolean emailClickPending = false;
    public boolean callClickPending = false;

    /** The HotelRestaurant type id listed: "1" hotels, "2" restaurants. */
    public abstract String typeId();

    /** The Districts column that counts this type. */
    public abstract String countColumn();

    /** The entry's name in labels: "hotel", "restaurant". */
    public abstract String label();

    public abstract void showProgress(String message);

    public abstract void hideProgress();

    public abstract TextView districtText();

    public abstract View listLayout();

    public abstract View noDataView();

    public abstract View messageView();

    /** Shows entries in the list. */
    public abstract void showEntries();

    public class FetchTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            showProgress("Getting " + label() + "s...");
        }

        @Override
        public String doInBackground(String... strings) {
            if (districts.size() == 0) {
                districts.addAll(SugarRecord.find(Districts.class, countColumn() + "!=?", "0"));
                Districts allDistricts = new Districts();
                allDistricts.setDisttId("-1");
                allDistricts.setDistrictName("All Districts");
                selectedDistrict = allDistricts;
                districts.add(0, allDistricts);
            }
            ArrayList<Object> list = new ArrayList<>();
            if (selectedDistrict.getDisttId().equalsIgnoreCase("-1")) {
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ?", "%," + typeId() + ",%"));
            } else {
                list.addAll(SugarRecord.find(HotelRestaurant.class, "(',' || type_id || ',') like ? and district_id=?", "%," + typeId() + ",%", selectedDistrict.getDisttId()));
            }
            entries = list;
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            hideProgress();
            districtText().setText(selectedDistrict.getDistrictName());
            showEmptyState(entries.size() == 0);
            showEntries();
        }
    }

    public void showDistrictPicker() {
        if (districtDialog == null) {
            ListView districtListView = new ListView(this);
            districtListView.setAdapter(new DistrictListAdapter(this, districts, index -> {
                selectedDistrict = (Districts) districts.get(index);
                districtText().setText(selectedDistrict.getDistrictName());
                new FetchTask().execute();
                districtDialog.dismiss();
            }));
            districtDialog = new MaterialDialog.Builder(this).title("Select District").customView(districtListView, false).build();
        }
        districtDialog.show();
    }

    @Override
    public void onIndexSelected(int index) {
        if (entries != null && entries.size() > index) {
            showDetails((HotelRestaurant) entries.get(index));
        }
    }

    public void showDetails(final HotelRestaurant entry) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_hotel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }
        ImageView ivDirection = dialog.findViewById(R.id.iv_direction);
        CardView cvSlider = dialog.findViewById(R.id.cv_slider);
        TextView tvContact = dialog.findViewById(R.id.tv_phone_no);
        TextView tvEmail = dialog.findViewById(R.id.tv_email);
        SliderView sliderView = dialog.findViewById(R.id.imageSlider);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText(label() + " details");
        ((TextView) dialog.findViewById(R.id.tv_name)).setText(entry.getHotelName());
        ((TextView) dialog.findViewById(R.id.tv_address)).setText(entry.getAddress());
        ((TextView) dialog.findViewById(R.id.tv_classification)).setText(entry.getClassification() != null
                && !entry.getClassification().equalsIgnoreCase("") ? entry.getClassification() : "Not Available");

        if (entry.getContact() != null && !entry.getContact().equalsIgnoreCase("")) {
            tvContact.setText(entry.getContact());
            tvContact.setOnClickListener(view -> {
                // Cleared in onActivityResult for request code 1004.
                if (!callClickPending) {
                    callClickPending = true;
                    AppUtil.dialPhone(this, entry.getContact().trim());
                }
            });
        } else {
            tvContact.setText("Not Available");
        }

        if (entry.getEmail() != null && !entry.getEmail().equalsIgnoreCase("")) {
            tvEmail.setText(entry.getEmail());
            tvEmail.setOnClickListener(view -> {
                // Cleared in onActivityResult for request code 1003.
                if (!emailClickPending) {
                    emailClickPending = true;
                    AppUtil.sendEmail(this, new String[]{entry.getEmail()}, "TDCP - v2.2.2");
                }
            });
        } else {
            tvEmail.setText("Not Available");
        }

        if (entry.getPictures1() != null && !entry.getPictures1().equalsIgnoreCase("")) {
            cvSlider.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<>(Arrays.asList(entry.getPictures1().split(",")));
            sliderView.setSliderAdapter(new UrlSliderAdapter(new ArrayList<>(images), this, images));
            sliderView.setIndicatorSelectedColor(getResources().getColor(R.color.txt_rating));
            sliderView.setIndicatorUnselectedColor(getResources().getColor(R.color.white));
            sliderView.setScrollTimeInSec(5);
            sliderView.startAutoCycle();
        } else {
            cvSlider.setVisibility(View.GONE);
        }

        String locations = entry.getLocations();
        if (locations != null && !locations.equalsIgnoreCase("")) {
            final String[] coord = locations.split(",");
            final LatLng currentLocation = getCurrentLocation();
            if (coord.length == 2 && currentLocation != null) {
                ivDirection.setOnClickListener(view -> AppUtil.openDirections(this, currentLocation.latitude, currentLocation.longitude,
                        Double.parseDouble(coord[0].trim()), Double.parseDouble(coord[1].trim())));
            } else {
                ivDirection.setOnClickListener(view -> showSnackbar("No location found against " + label()));
            }
        } else {
            ivDirection.setVisibility(View.GONE);
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public final void showEmptyState(boolean isEmpty) {
        listLayout().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noDataView().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(messageView(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(this, false, "click");
        }
        if (requestCode == 1003) {
            emailClickPending = false;
        }
        if (requestCode == 1004) {
            callClickPending = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_district) {
            showDistrictPicker();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
