/*
 * Shows, as a read-only list, the services and service types passed in the intent, with a count
 * heading and a no-data text when there are none. onServiceSelected hands a chosen service to the
 * inherited showServiceDetails.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.base.ServiceDetailsActivity;

import app.databinding.CountListBindingImpl;
import app.ui.adapter.NearbyOtherTypesAdapter;

import java.util.ArrayList;

/**
 * The services NearByServicesActivity put on its map (extra "services"), grouped under the
 * selected service types (extra "types"); a service opens the same details dialog as the map.
 */
public class NearByServicesListActivity extends ServiceDetailsActivity implements View.OnClickListener {

    public CountListBindingImpl binding;
    public ArrayList<Object> services = new ArrayList<>();
    public ArrayList<Object> types = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_services_list);
        binding.icClose.setOnClickListener(this);
        // Refresh is disabled because the list only shows what the intent carried.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // A missing extra leaves its empty list in place, so the screen shows a count of 0 and the
        // no-data text.
        if (getIntent().getSerializableExtra("services") != null)
            services = (ArrayList<Object>) getIntent().getSerializableExtra("services");
        if (getIntent().getSerializableExtra("types") != null)
            types = (ArrayList<Object>) getIntent().getSerializableExtra("types");

        // For example, four services give "nearby services (4)" and show the list.
        binding.tvCount.setText("nearby services (" + services.size() + ")");
        binding.recyclerView.setVisibility(services.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvNoData.setVisibility(services.size() > 0 ? View.GONE : View.VISIBLE);
        binding.recyclerView.setAdapter(new NearbyOtherTypesAdapter(this, services, types));
    }

    /** The same details dialog as NearByServicesActivity shows for a marker. */
    public void onServiceSelected(HotelRestaurant site) {
        showServiceDetails(site);
    }

    @Override
    public View messageView() {
        // The count row is the view supplied for messages.
        return binding.llCount;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ic_close) {
            finish();
        }
    }
}
