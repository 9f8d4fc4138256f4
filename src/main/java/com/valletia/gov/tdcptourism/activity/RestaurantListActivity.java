/*
 * Shows the restaurant list by filling in the hooks that ServiceListActivity asks for. These hooks
 * give it the type id, the count column and the label, and the views used for the district title,
 * the list, the no-data state and messages. onCreate binds the layout and starts FetchTask. The
 * base class then fills entries and calls showEntries, which builds the adapter. When the
 * presenter reports that sites were loaded from the server, FetchTask runs again to re-read the
 * stored rows, and an error only shows a snackbar.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.base.ServiceListActivity;

import app.core.presenter.SitesPresenter;
import app.core.util.PreferenceUtil;
import app.databinding.DistrictListContentBinding;
import app.ui.adapter.RestaurantAdapter;

/**
 * Lists the stored restaurants (HotelRestaurant rows whose comma-separated type_id holds 2),
 * filtered by a district picked from a dialog ("All Districts" or one that has restaurants); a row
 * opens the restaurant's details, whose images open SiteGalleryActivity (request 1001).
 */
public class RestaurantListActivity extends ServiceListActivity implements SitesPresenter.SitesFetchCallback {

    public DistrictListContentBinding binding;
    public SitesPresenter presenter;
    public RestaurantAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restaurants);
        presenter = new SitesPresenter(this);
        presenter.callback = this;
        binding.setDistricts(presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header is the district picker, and this activity is its click listener.
        binding.headerLayout.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Resetting the shared "click" guard on entry keeps a guard left set by another screen
        // from blocking restaurant taps here.
        PreferenceUtil.putBoolean(this, false, "click");
        new FetchTask().execute();
    }

    @Override
    public String typeId() {
        // The id is compared against the entries in the comma-separated type_id, as the class
        // comment describes.
        return "2";
    }

    @Override
    public String countColumn() {
        // Names the per-district count column that the base class reads when it offers districts
        // that have restaurants.
        return "total_restaurants";
    }

    @Override
    public String label() {
        return "restaurant";
    }

    @Override
    public void showProgress(String message) {
        // The message is passed through unchanged, and 100 is handed to the presenter as it
        // stands.
        presenter.showProgress(message, 100);
    }

    @Override
    public void hideProgress() {
        presenter.dismissProgress();
    }

    @Override
    public TextView districtText() {
        // The title view shows the currently chosen district.
        return binding.titleText;
    }

    @Override
    public View listLayout() {
        return binding.contentLayout;
    }

    @Override
    public View noDataView() {
        return binding.noDataText;
    }

    @Override
    public View messageView() {
        return binding.rootLayout;
    }

    @Override
    public void showEntries() {
        // A new adapter is built over the base class's current entries each time, so changing the
        // district replaces the whole list.
        adapter = new RestaurantAdapter(entries, this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSitesLoaded(ServerResponse response) {
        // After a server load the stored rows are read again, so the list shows what was just
        // saved.
        new FetchTask().execute();
    }

    @Override
    public void onError(ServerResponse response) {
        // Only the message is shown; any entries already listed stay as they were.
        showSnackbar(response.getMessage());
    }
}
