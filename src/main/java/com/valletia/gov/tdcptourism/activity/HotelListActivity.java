/*
 * Supplies the hotel-specific parts of ServiceListActivity: the type id, count column and label it
 * filters with, the views it toggles, and the adapter for its entries. Loading runs through the
 * inherited FetchTask, started once in onCreate and again whenever SitesHandler reports loaded
 * sites. District taps go to the inherited click handler.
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

import app.core.presenter.SitesHandler;
import app.core.util.PreferenceUtil;
import app.databinding.CityListBinding;
import app.ui.adapter.HotelAdapter;

/**
 * Lists the stored hotels (HotelRestaurant rows whose comma-separated type_id holds 1), filtered
 * by a district picked from a dialog ("All Districts" or one that has hotels); a row opens the
 * hotel's details.
 */
public class HotelListActivity extends ServiceListActivity implements SitesHandler.SitesListener {

    public CityListBinding binding;
    public SitesHandler presenter;
    public HotelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotels);
        presenter = new SitesHandler(this);
        presenter.listener = this;
        binding.setViewModel(presenter);
        binding.cityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rlDistrict.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The "click" preference is reset to false each time the screen is created.
        PreferenceUtil.putBoolean(this, false, "click");
        new FetchTask().execute();
    }

    @Override
    public String typeId() {
        return "1";
    }

    @Override
    public String countColumn() {
        // The name of the column that holds each district's hotel count.
        return "total_hotels";
    }

    @Override
    public String label() {
        return "hotel";
    }

    @Override
    public void showProgress(String message) {
        presenter.showProgress(message, 100);
    }

    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }

    @Override
    public TextView districtText() {
        return binding.tvDistrict;
    }

    @Override
    public View listLayout() {
        return binding.llData;
    }

    @Override
    public View noDataView() {
        return binding.tvNoData;
    }

    @Override
    public View messageView() {
        return binding.contentLayout;
    }

    @Override
    public void showEntries() {
        // Rebuilds the adapter over the inherited entries each time they are shown.
        adapter = new HotelAdapter(entries, this, this);
        binding.cityList.setAdapter(adapter);
    }

    @Override
    public void onSitesLoaded(ServerResponse response) {
        // Newly loaded sites trigger a fresh read from the store.
        new FetchTask().execute();
    }

    @Override
    public void onError(ServerResponse response) {
        showSnackbar(response.getMessage());
    }
}
