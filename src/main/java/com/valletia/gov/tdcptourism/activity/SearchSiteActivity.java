/*
 * Lets the user search the stored sites by name and switch between a list and a map of them.
 * FetchSitesTask reads the SitesFound table off the main thread. If the table is empty it asks the
 * presenter to load the sites, and onSitesLoaded re-reads the table when that succeeds.
 * filterSites is the single place that decides which list is shown, from isFiltering, sites and
 * filteredSites. It rebuilds the adapter there and, in map mode, also redraws the pins. Taps on a
 * row or a pin both go to openSiteDetail. The legend dialog edits the tick state in tourismTypes,
 * which isTypeShown reads while drawing pins.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import app.callback.IntListener;
import app.core.presenter.SiteFetchPresenter;
import app.core.util.AppUtil;
import app.databinding.PlacesListMapBinding;
import app.ui.adapter.LegendListAdapter;
import app.ui.adapter.SearchSiteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches the stored sites by name, as a list or on the map; a site opens SiteDetailActivity.
 * With no stored sites they are loaded from the server (allSites, 10002).
 */
public class SearchSiteActivity extends TDCPActivity implements SiteFetchPresenter.SiteFetchCallback, IntListener,
        OnMapReadyCallback, View.OnClickListener {

    public PlacesListMapBinding binding;
    public SiteFetchPresenter presenter;
    /**
     * sites holds every stored site and filteredSites holds the matches for the last query;
     * isFiltering decides which one the adapter and the map use.
     */
    public ArrayList<Object> sites = new ArrayList<>(), filteredSites = new ArrayList<>();
    /**
     * Null means the legend has never been opened, and isTypeShown then lets every site through.
     */
    public ArrayList<Object> tourismTypes = null;
    public SearchSiteAdapter siteAdapter;
    public GoogleMap googleMap = null;
    /**
     * Holds the position of the last pin placed and is used as the camera target. It is not reset
     * between redraws.
     */
    public LatLng selectedLatLng = null;
    public boolean isFiltering, isMapMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_site);
        presenter = new SiteFetchPresenter(this);
        presenter.callback = this;
        binding.setPlaces(presenter);
        binding.placesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The data comes from the local table, so pull-to-refresh is turned off.
        binding.swipeRefresh.setEnabled(false);
        binding.legendIcon.setOnClickListener(this);
        binding.listViewContainer.setOnClickListener(this);
        binding.mapViewContainer.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke runs the filter again over the full site list.
                filterSites(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        new FetchSitesTask().execute();
    }

    public class FetchSitesTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            presenter.showProgress("Getting sites...", 100);
        }

        @Override
        public String doInBackground(String... params) {
            ArrayList<Object> list = new ArrayList<>();
            list.addAll(SugarRecord.listAll(SitesFound.class));
            // The list is built on the background thread and assigned before onPostExecute runs on
            // the main thread, which reads it there.
            sites = list;
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            if (presenter.progressDialog != null) {
                presenter.progressDialog.dismiss();
            }
            // An empty local table falls back to the server; onSitesLoaded reads it again.
            if (sites.size() > 0) {
                // The text currently in the box is applied, so a query typed while loading still
                // filters the result.
                filterSites(binding.searchEdit.getText().toString());
            } else {
                // Only an empty table triggers the server request.
                presenter.loadSites();
            }
        }
    }

    @Override
    public void onSitesLoaded(ServerResponse response) {
        // A fresh list is built from the table, which the presenter filled before calling back.
        sites = new ArrayList<>();
        sites.addAll(SugarRecord.listAll(SitesFound.class));
        filterSites(binding.searchEdit.getText().toString());
    }

    @Override
    public void onError(ServerResponse response) {
        AppUtil.showSnackbar(binding.bottomContainer, response.getMessage());
    }

    /**
     * Case-insensitive "contains" on the site name; an empty query shows every site.
     */
    public void filterSites(String query) {
        // Matching ignores case: "fort" becomes the query, and "Old Fort Gate" matches because its
        // lower-cased name contains it.
        query = query.toLowerCase();
        // An empty query matches every name, but isFiltering is then false and the full sites list
        // is shown directly.
        isFiltering = query.length() != 0;
        filteredSites = new ArrayList<>();
        for (int i = 0; i < sites.size(); i++) {
            if (((SitesFound) sites.get(i)).getNameOfSite().toLowerCase().contains(query))
                filteredSites.add(sites.get(i));
        }
        // The same choice of list is made again in onIndexSelected and drawSiteMarkers, so row
        // indexes and pins refer to the same list.
        ArrayList<Object> shownSites = isFiltering ? filteredSites : sites;
        binding.placesRecycler.setVisibility(shownSites.size() > 0 ? View.VISIBLE : View.GONE);
        binding.noDataText.setVisibility(shownSites.size() > 0 ? View.GONE : View.VISIBLE);
        // A new adapter is built on every filter call instead of updating the old one.
        siteAdapter = new SearchSiteAdapter(shownSites, this, this);
        binding.placesRecycler.setAdapter(siteAdapter);
        if (isMapMode && googleMap != null) drawSiteMarkers();
    }

    @Override
    public void onIndexSelected(int index) {
        // The index comes from the adapter built over this same list, so this choice must stay in
        // step with filterSites.
        openSiteDetail((SitesFound) (isFiltering ? filteredSites : sites).get(index));
    }

    public void openSiteDetail(SitesFound site) {
        Intent intent = new Intent(this, SiteDetailActivity.class);
        intent.putExtra("site_id", site.getVisitingSiteId());
        intent.putExtra("site_name", site.getNameOfSite());
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(marker -> {
            // The pin's tag is the SitesFound object set when the pin was drawn. Returning true
            // consumes the tap, so the map's default marker behaviour does not run.
            openSiteDetail((SitesFound) marker.getTag());
            return true;
        });
    }

    /**
     * A marker for every shown site whose location is "lat,lng"; the camera goes to the last one.
     */
    public void drawSiteMarkers() {
        // Clearing the map first means each redraw replaces the previous pins rather than adding
        // to them.
        googleMap.clear();
        ArrayList<Object> shownSites = new ArrayList<>(isFiltering ? filteredSites : sites);
        for (int index = 0; index < shownSites.size(); index++) {
            SitesFound site = (SitesFound) shownSites.get(index);
            String location = site.getLocation();
            // Only a location with exactly two comma parts is drawn, so "10.5, 123.9" gets a pin
            // and "10.5" or a null location is skipped. The site must also pass the legend check.
            if (location != null && location.split(",").length == 2 && isTypeShown(site)) {
                String[] locationArray = location.split(",");
                // Each part is trimmed before parsing, so a space after the comma is accepted.
                selectedLatLng = new LatLng(Double.parseDouble(locationArray[0].trim()), Double.parseDouble(locationArray[1].trim()));
                googleMap.addMarker(new MarkerOptions().position(selectedLatLng).title(site.getNameOfSite())
                        .icon(AppUtil.getPinIcon(site))).setTag(site);
            }
        }
        if (selectedLatLng != null) {
            // The camera moves to the last pin placed, at zoom level 8.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 8.0F));
        }
    }

    /**
     * As on the nearby map: a site shows when one of its type ids is a ticked type; all show
     * until the legend first opens.
     */
    public boolean isTypeShown(SitesFound site) {
        // Type ids are compared as exact strings with no trimming. A site typed "1,4" is shown
        // when the type whose attr main id is "4" is ticked, and hidden when neither type is
        // ticked.
        if (tourismTypes == null) return true;
        if (site.getTourismTypeId() == null) return false;
        List<String> typeIds = Arrays.asList(site.getTourismTypeId().split(","));
        for (Object type : tourismTypes) {
            if (((TourismTypes) type).isSelected() && typeIds.contains(((TourismTypes) type).getAttrMainId()))
                return true;
        }
        return false;
    }

    public void setMapMode(boolean isMapModeEnabled) {
        // Switches the two layouts, the indicators and the selected states together. Pins are
        // drawn only when entering map mode once the map is ready.
        isMapMode = isMapModeEnabled;
        binding.listViewLayout.setVisibility(isMapModeEnabled ? View.GONE : View.VISIBLE);
        binding.mapViewLayout.setVisibility(isMapModeEnabled ? View.VISIBLE : View.GONE);
        binding.listViewIndicator.setVisibility(isMapModeEnabled ? View.GONE : View.VISIBLE);
        binding.mapViewIndicator.setVisibility(isMapModeEnabled ? View.VISIBLE : View.GONE);
        binding.listViewContainer.setSelected(!isMapModeEnabled);
        binding.mapViewContainer.setSelected(isMapModeEnabled);
        binding.listViewLabel.setSelected(!isMapModeEnabled);
        binding.mapViewLabel.setSelected(isMapModeEnabled);
        if (isMapModeEnabled && googleMap != null) drawSiteMarkers();
    }

    public void showLegendDialog(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_map_legends, false)
                .cancelable(true).build();
        ListView tourismTypeLV = (WrappedListView) dialog.getCustomView().findViewById(R.id.lv_types);
        // On the first open every stored type is loaded and ticked, so the first view through the
        // legend still shows all sites.
        if (tourismTypes == null) {
            tourismTypes = new ArrayList<>(SugarRecord.listAll(TourismTypes.class));
            for (int index = 0; index < tourismTypes.size(); index++)
                ((TourismTypes) tourismTypes.get(index)).setSelected(true);
        }
        // Close puts back the ticks the legend opened with; Filter redraws the pins with the new ones.
        final ArrayList<Object> backup = new ArrayList<>();
        // Clones keep the ticks as they were when the legend opened, separate from the live
        // objects that the row taps toggle.
        for (Object type : tourismTypes) backup.add(((TourismTypes) type).getClone());
        final LegendListAdapter adapter = new LegendListAdapter(context, tourismTypes);
        tourismTypeLV.setAdapter(adapter);
        // A tap flips the tick on the live list at once; pins change only when Filter is pressed.
        tourismTypeLV.setOnItemClickListener((parent, view, position, id) -> {
            ((TourismTypes) tourismTypes.get(position)).setSelected(!((TourismTypes) tourismTypes.get(position)).isSelected());
            adapter.notifyDataSetChanged();
        });
        dialog.getCustomView().findViewById(R.id.tv_close).setOnClickListener(view -> {
            // Restoring the backup list brings back the ticks the legend opened with. Dismissing
            // by back or an outside tap runs neither button, so any toggled ticks stay in
            // tourismTypes without a redraw.
            tourismTypes = backup;
            dialog.dismiss();
        });
        dialog.getCustomView().findViewById(R.id.tv_filter).setOnClickListener(view -> {
            // Filter redraws only once the map is ready, and the pins then follow the new ticks.
            if (googleMap != null) drawSiteMarkers();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_legend:
                showLegendDialog(this);
                break;
            case R.id.ll_listview:
                // The mode guards stop a tap on the mode already shown from redrawing it.
                if (isMapMode) setMapMode(false);
                break;
            case R.id.ll_mapview:
                if (!isMapMode) setMapMode(true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The shared home menu is reused with its search item hidden.
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        // Every item, including home, also goes on to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard of the search box whenever the screen leaves the foreground.
        AppUtil.hideKeyboardForView(this, binding.searchEdit);
    }
}
