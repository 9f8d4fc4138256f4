/*
 * Shows the nearby sites handed over by the calling screen as a vertical list with a count header,
 * or a no-data text when there are none. onCreate reads the two intent extras, keeps the empty
 * defaults when an extra is absent, and then sets the count, visibility and adapter from the final
 * list. The clickBlocked flag is shared with the list's row holders through isClickBlocked and
 * setClickBlocked, and onResume clears it each time the screen comes back.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import app.core.presenter.EmptyPresenter;
import app.databinding.CloseListBinding;
import app.ui.adapter.NearbySitesAdapter;

import java.util.ArrayList;

/**
 * The sites NearByActivity put on its map (extra "sites"), grouped under the selected tourism
 * types (extra "types"); a site opens SiteDetailActivity through TourismTypeHolder.
 */
public class NearbyListActivity extends TDCPActivity implements View.OnClickListener {

    public CloseListBinding binding;
    public EmptyPresenter presenter;
    /**
     * These defaults stay in place when an extra is missing, so sites.size() below is 0 and the
     * no-data text shows instead of the list.
     */
    public ArrayList<Object> sites = new ArrayList<>();
    public ArrayList<Object> types = new ArrayList<>();

    // Set by a site tap so a double tap opens one detail screen; cleared on return.
    public boolean clickBlocked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_list);
        presenter = new EmptyPresenter(this);
        binding.setViewModel(presenter);
        binding.icClose.setOnClickListener(this);
        // The list comes only from the extras, so there is nothing to refresh and the pull gesture
        // is turned off.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The unchecked cast needs the extra to be an ArrayList; only a non-null extra replaces
        // the empty default.
        if (getIntent().getSerializableExtra("sites") != null)
            sites = (ArrayList<Object>) getIntent().getSerializableExtra("sites");
        if (getIntent().getSerializableExtra("types") != null)
            types = (ArrayList<Object>) getIntent().getSerializableExtra("types");

        // The count is the size of the passed list, so three sites read "nearby sites (3)".
        binding.tvCount.setText("nearby sites (" + sites.size() + ")");
        // Exactly one of the list and the no-data text is visible, and the size decides which.
        binding.recyclerView.setVisibility(sites.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvNoData.setVisibility(sites.size() > 0 ? View.GONE : View.VISIBLE);
        binding.recyclerView.setAdapter(new NearbySitesAdapter(this, sites, types));
    }

    public boolean isClickBlocked() {
        return clickBlocked;
    }

    public void setClickBlocked(boolean clickBlocked) {
        this.clickBlocked = clickBlocked;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopening taps here lets a site open its detail screen again after the user comes back
        // from it.
        setClickBlocked(false);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener, so any other id does nothing.
        if (view.getId() == R.id.ic_close) {
            finish();
        }
    }
}
