/*
 * Shows stored tourism sites that lie within a chosen radius of a search point, either as map
 * markers inside a drawn circle or as a list, and lets the user narrow them by tourism type. Sites
 * are read from the local Sugar ORM store on a background task and filtered by distance into
 * nearbySites. refreshMap then draws only the sites whose type ids match a selected type and
 * records them in filteredSites for the list screen. The search point comes from a "location"
 * intent extra unless the user switches to the device location. Radius tabs, the radius dialog and
 * the current-location button each rerun the distance filter, while type toggles only redraw the
 * map.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.TourismListBinding;
import app.callback.BoolCallback;
import app.callback.IntListener;
import app.core.presenter.NearbySitesPresenter;
import app.core.util.AppUtil;
import app.core.util.Constants;
import app.ui.adapter.LegendAdapter;
import app.ui.adapter.LegendListAdapter;
import app.ui.adapter.SearchSiteAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import com.orm.SugarRecord;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity is its own callback for the presenter, the chip row, the retry dialog and map
 * readiness, and every control registered in initViews is handled by the single onClick switch,
 * which tells them apart by view id.
 */
public class NearByActivity extends TDCPActivity
        implements NearbySitesPresenter.SitesCallback,
        SwipeRefreshLayout.OnRefreshListener,
        IntListener,
        BoolCallback,
        OnMapReadyCallback,
        View.OnClickListener{

    /**
     * Data-binding object for activity_nearby_site_new; it is set in initViews and read by nearly
     * every method, so initViews must run before any other view work.
     */
    public TourismListBinding binding;
    /**
     * Presenter used for progress display and server loading; its callback field is this activity,
     * which receives onSitesLoaded and onError.
     */
    public NearbySitesPresenter loader;
    public SearchSiteAdapter siteAdapter = null;

    public GoogleMap map = null;
    /**
     * Sites from allSites whose distance to the search point is at most radiusKm;
     * filterSitesByRadius replaces it as a whole, and onResume loads only while it is empty.
     */
    public ArrayList<Object> nearbySites = new ArrayList<>();
    /**
     * Every SitesFound row read from the local store, before any distance or type filtering.
     */
    public ArrayList<Object> allSites = new ArrayList<>();

    /**
     * Position of the most recently added marker; used as the camera target only when
     * getSearchLocation returns null.
     */
    public LatLng lastSiteLatLng = null;

    /**
     * True while the map container is visible; FilterNearbyTask redraws the map only in this mode.
     */
    public boolean mapMode = true;
    /**
     * Radius in kilometres shared by the distance filter and the drawn circle; set by the tabs or
     * the radius dialog.
     */
    public int radiusKm = 0;
    /**
     * Spinner index last applied in the radius dialog; -1 means nothing is preselected.
     */
    public int radiusPosition = -1;

    //current and search location
    public LatLng startLocation = null;
    /**
     * Raw "lat,lng" string from the intent, passed on unchanged when the user opens the location
     * search screen.
     */
    public String locationExtra = null;
    /**
     * Once true, getSearchLocation ignores startLocation and uses the device location; nothing in
     * this class sets it back to false.
     */
    public boolean useCurrentLocation = false;

    /**
     * Sites that matched a selected type and had two-part coordinates on the last refreshMap; null
     * until the map has been redrawn once, which the list button checks.
     */
    public ArrayList<Object> filteredSites = null;
    /**
     * Shared list whose selected flags drive marker filtering; both adapters display it, so when
     * the list is replaced their items must be reassigned.
     */
    public ArrayList<Object> tourismTypes = null;
    /**
     * Clones taken each time the legend dialog opens, so Close can undo toggles made inside it.
     */
    public ArrayList<Object> tourismTypesBackup = null;
    public LegendListAdapter legendAdapter = null;

    /**
     * Each dialog is built once, kept here and reshown, so its views and listeners persist between
     * openings.
     */
    public MaterialDialog legendDialog = null;
    public MaterialDialog radiusDialog = null;
    public LegendAdapter typesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState,this);
        // initViews sets the content view, so it must precede initMap, which finds the map
        // fragment in that layout, and readIntentExtras, which writes to bound views.
        initViews();
        // The map arrives later in onMapReady; until then map is null and redraws are skipped or
        // only show a message.
        if(map == null) initMap();
        // readIntentExtras ends by selecting a radius tab, which already starts the first
        // FilterNearbyTask.
        readIntentExtras();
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
        if (item.getItemId() == R.id.mi_home){
            AppUtil.startActivity(this, SlidingHomeActivity.class,true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Work happens only while no nearby sites are held and the location source reports it can
        // get a location, so returning to a filled screen reloads nothing, while an empty result
        // is retried on every resume.
        if(nearbySites == null || nearbySites.size() == 0){
            if(gpsTracker.canGetLocation()){
                // Sites already held in memory are only refiltered; otherwise they are first read
                // from the store.
                if(allSites == null || allSites.size() == 0){
                    new FetchSitesTask().execute();
                } else {
                    new FilterNearbyTask().execute();
                }

            }
        }
    }

    /**
     * Reads all stored sites off the main thread, then on the main thread either filters them or,
     * when the store holds none, asks the presenter to load them.
     */
    public class FetchSitesTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPostExecute(String s) {
            loader.dismissProgress();
            // An empty store leads to loader.loadSites, whose success is handled in onSitesLoaded.
            if(allSites.size() > 0)
                new FilterNearbyTask().execute();
            else
                loader.loadSites();
        }

        @Override
        public void onPreExecute() {
            loader.showProgress("Getting sites...",100);
        }

        @Override
        public String doInBackground(String... strings) {
            // Assigning a new list rather than clearing the old one leaves any list the main
            // thread still reads untouched while this runs.
            allSites = new ArrayList<>();
            allSites.addAll(SugarRecord.listAll(SitesFound.class));
            return "Fetched successfully";
        }
    }

    /**
     * Runs the distance filter off the main thread, then on it installs a new SearchSiteAdapter
     * for the list, switches the empty state and, in map mode with a ready map, redraws the map.
     */
    public class FilterNearbyTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPostExecute(String s) {
            loader.dismissProgress();
            // With no site in range the previous adapter is left in place, but showEmptyState
            // hides the list and shows the no-data text.
            if(nearbySites.size() > 0) {
                showEmptyState(false);
                siteAdapter = new SearchSiteAdapter(nearbySites, NearByActivity.this, NearByActivity.this);
                binding.rvRoot.setAdapter(siteAdapter);
            } else {
                showEmptyState(true);
            }
            // In list mode the map is left stale here; showMapMode redraws it when the user
            // switches back.
            if(mapMode && map != null) refreshMap();
        }

        @Override
        public void onPreExecute() {
            loader.showProgress("Getting nearby sites...",100);
        }

        @Override
        public String doInBackground(String... strings) {
            filterSitesByRadius();
            return "nearby fetched successfully";
        }
    }

    @Override
    public void onRefresh() {

    }

    public void initMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered asynchronously to onMapReady on this activity.
        mapFragment.getMapAsync(this);
    }

    public void initViews() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_nearby_site_new);
        loader = new NearbySitesPresenter(this);
        // Results of the presenter's loads come back to onSitesLoaded and onError on this
        // activity.
        loader.callback = this;
        binding.setViewModel(loader);
        // Every tappable control is routed to onClick, which branches on the view id.
        binding.ivRadius.setOnClickListener(this);
        binding.ivLegend.setOnClickListener(this);
        binding.ivChange.setOnClickListener(this);
        binding.llTab5.setOnClickListener(this);
        binding.llTab10.setOnClickListener(this);
        binding.llTab15.setOnClickListener(this);
        binding.llTab20.setOnClickListener(this);
        binding.rlSatelliteView.setOnClickListener(this);
        binding.rlListView.setOnClickListener(this);
        binding.rlMapView.setOnClickListener(this);
        binding.rlCurrentLocation.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showMessage(String msg) {
        // Messages are shown as snackbars anchored to the radius bar view.
        AppUtil.showSnackbar(binding.rlRadius, msg);
    }

    @Override
    public void onError(ServerResponse error) {
        // The refresh spinner is stopped before the error text is shown, whatever started it.
        if(binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.setRefreshing(false);
        showMessage(error.getMessage());
    }

    @Override
    public void onToggle(boolean isOpen) {
        // A true answer starts GetServerDataService; a false one shows the no-site retry dialog
        // with this activity as its callback, so the next answer comes back here.
        if (isOpen) {
            startService(new Intent(this,GetServerDataService.class));
            return;
        }
        AppUtil.showRetryDialog(this,false, getResources().getString(R.string.no_site_error), this);
    }

    @Override
    public void onSitesLoaded(ServerResponse success) {
        if(binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.setRefreshing(false);
        // The response itself is not read; the full list is re-read from the local store, so this
        // relies on the loaded sites having been saved there.
        allSites = new ArrayList<>();
        allSites.addAll(SugarRecord.listAll(SitesFound.class));
        // If the store is still empty nothing further happens and the screen keeps its previous
        // state.
        if(allSites.size() > 0)
            new FilterNearbyTask().execute();
    }

    /**
     * Toggles between the list and the no-data text, and always stops the refresh spinner.
     */
    public final void showEmptyState(boolean isEmpty){
        binding.rvRoot.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE:View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void showMapMode(){
        // Switching back to the map forces a redraw, because FilterNearbyTask skips the map while
        // in list mode.
        if(!mapMode) {
            setViewMode(true);
            if(map != null) refreshMap();
        }
    }

    public void showListMode(){
        if(mapMode) {
            setViewMode(false);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Each marker carries its SitesFound as tag, set in refreshMap, so a tap opens that site's
        // sheet; returning true suppresses the map's default marker behaviour.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                SitesFound site = (SitesFound) marker.getTag();
                showSiteInfo(site);
                return true;
            }
        });
        // The built-in my-location button is hidden; the layout has its own current-location
        // control.
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Rebuilds the whole map from nearbySites: clears it, draws the radius circle around the
     * search point, adds a marker per site matching a selected type, refills filteredSites with
     * those sites and moves the camera.
     */
    public void refreshMap(){
        if (map != null) map.clear();

        LatLng center = getSearchLocation();
        // Map circles take metres, so a 10 km radius becomes 10000.0.
        double radiusMetres = radiusKm * 1000.0;
        CircleOptions options = new CircleOptions();
        options.center(center);
        options.radius(radiusMetres);
        options.fillColor(0x73FFFFFF);
        options.strokeColor(0xffc7c7c7);
        options.strokeWidth(2.0f);
        if (map != null) map.addCircle(options);

        ArrayList<Object> sitestoShow = new ArrayList<>(nearbySites);
        // Reset on every call, even when the map is not ready, so the list button then sends an
        // empty list instead of showing its prompt.
        filteredSites = new ArrayList<>();

        if (map != null) {
            if(sitestoShow.size() > 0) {
                // The counter grows for each selected type on each site, so it stays 0 only when
                // no type is selected at all, which triggers the prompt below.
                int counter = 0;
                for (int i = 0; i < sitestoShow.size(); i++) {
                    boolean shouldshow = false;
                    // A site is shown if any selected type's attrMainId appears among its
                    // comma-separated type ids; for example "3,7" splits into "3" and "7", so a
                    // selected type with id "7" matches. The match is exact, with no trimming.
                    if (tourismTypes != null && tourismTypes.size() > 0) {
                        for (int j = 0; j < tourismTypes.size(); j++) {
                            if(((TourismTypes) tourismTypes.get(j)).isSelected()) {
                                counter++;
                                if(((SitesFound) sitestoShow.get(i)).getTourismTypeId() != null) {
                                    String[] typesArray = ((SitesFound) sitestoShow.get(i)).getTourismTypeId().split(",");
                                    ArrayList<String> list = new ArrayList<String>(Arrays.asList(typesArray));
                                    if (list.contains(((TourismTypes) tourismTypes.get(j)).getAttrMainId())) {
                                        shouldshow = true;
                                    }
                                }
                            }
                        }
                    }
                    if (shouldshow) {
                        String siteLoc = ((SitesFound) sitestoShow.get(i)).getLocation();
                        // Sites with no location, or one that does not split into exactly two
                        // parts, get no marker and are left out of filteredSites.
                        if (siteLoc != null && !siteLoc.equalsIgnoreCase("")) {
                            String[] latlng = siteLoc.split(",");
                            if (latlng.length == 2) {
                                lastSiteLatLng = new LatLng(Double.parseDouble(latlng[0].trim()), Double.parseDouble(latlng[1].trim()));
                                MarkerOptions marker = new MarkerOptions();
                                marker.position(lastSiteLatLng);
                                marker.title(((SitesFound) sitestoShow.get(i)).getNameOfSite());
                                marker.icon(AppUtil.getPinIcon((SitesFound) sitestoShow.get(i)));
                                // The tag links the marker back to its site for the marker click
                                // listener.
                                map.addMarker(marker).setTag(sitestoShow.get(i));
                                filteredSites.add(sitestoShow.get(i));
                            }
                        }
                    }
                }
                if(counter == 0) {
                    showMessage("Please select a tourism type in order to view sites.");
                }
            } else {
                // With no site in range the prompt is still shown when every type is deselected.
                int counter = 0;
                for (int j = 0; j < tourismTypes.size(); j++) {
                    if(((TourismTypes) tourismTypes.get(j)).isSelected()) {
                        counter++;
                    }
                }
                if(counter == 0)
                    showMessage("Please select a tourism type in order to view sites.");
            }

            // The camera centres on the search point when there is one, otherwise on the last
            // marker added; with neither it is not moved.
            LatLng target = lastSiteLatLng;
            if(getSearchLocation() != null) target = getSearchLocation();
            if(target == null) return;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target,10.0f));
        } else {
            showMessage("Map is not ready and displayed yet!");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.satellite_view:
                // Only one of the map and satellite buttons is visible at a time, the one for the
                // type the user can switch to.
                binding.rlMapView.setVisibility(View.VISIBLE);
                binding.rlSatelliteView.setVisibility(View.GONE);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.map_view:
                binding.rlMapView.setVisibility(View.GONE);
                binding.rlSatelliteView.setVisibility(View.VISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            // Each radius tab marks itself selected, sets radiusKm and reruns the distance filter
            // through setRadiusSelection.
            case R.id.tv_5_layout:
                setRadiusSelection(true,false,false,false);
                break;
           case R.id.tv_10_layout:
               setRadiusSelection(false,true,false,false);
               break;
            case R.id.tv_15_layout:
                setRadiusSelection(false,false,true,false);
                break;
           case R.id.tv_20_layout:
               setRadiusSelection(false,false,false,true);
               break;
            case R.id.iv_legend:
                // The legend and radius dialogs exclude each other: each button opens its dialog
                // only while the other is not showing.
                if(radiusDialog == null || !radiusDialog.isShowing())
                    showLegendDialog(this);
                break;
            case R.id.iv_radius:
                if(legendDialog == null || !legendDialog.isShowing())
                    showRadiusDialog();
                break;
            case R.id.list_view:
                // The list screen receives the sites last drawn on the map plus only the selected
                // types; before the first redraw filteredSites is null and a prompt is shown
                // instead.
                if(filteredSites != null) {
                    ArrayList<Object> selectedTypes = new ArrayList<>();
                    for (int i = 0; i < tourismTypes.size(); i++) {
                        if (((TourismTypes) tourismTypes.get(i)).isSelected()) {
                            selectedTypes.add(tourismTypes.get(i));
                        }
                    }
                    Intent listIntent = new Intent(NearByActivity.this, NearbyListActivity.class);
                    listIntent.putExtra("sites", filteredSites);
                    listIntent.putExtra("types", selectedTypes);

                    startActivity(listIntent);
                } else {
                    showMessage("Please select a tourism type in order to view sites.");
                }
                break;
            case R.id.ll_mapview:
                if(!mapMode) {
                    showMapMode();
                }
                break;
            case R.id.ll_listview:
                if(mapMode)
                    showListMode();
                break;
            case R.id.rl_current_location:
                // Switches the search point to the device location for the rest of this activity's
                // life, hides the button and refilters.
                useCurrentLocation = true;
                binding.rlCurrentLocation.setVisibility(View.GONE);
                new FilterNearbyTask().execute();
                break;
            case R.id.iv_change:
                // Opens NearByServicesActivity with the original location string so the user can
                // pick another search point.
                Intent searchIntent = new Intent(NearByActivity.this, NearByServicesActivity.class);
                searchIntent.putExtra("location", locationExtra);
                startActivity(searchIntent);
                break;
            default:
                break;
        }
    }

    public void setRadiusSelection(boolean tab5,boolean tab10,boolean tab15,boolean tab20){
        // One flag is expected true; its tab and label are both marked selected, and it maps to 5,
        // 10, 15 or 20 km. With all flags false radiusKm keeps its value.
        binding.llTab5.setSelected(tab5);
        findViewById(R.id.tv_5).setSelected(tab5);
        binding.llTab10.setSelected(tab10);
        findViewById(R.id.tv_10).setSelected(tab10);
        binding.llTab15.setSelected(tab15);
        findViewById(R.id.tv_15).setSelected(tab15);
        binding.llTab20.setSelected(tab20);
        findViewById(R.id.tv_20).setSelected(tab20);
        if(tab5){
            radiusKm = 5;
        }else if(tab10){
            radiusKm = 10;

        }else if(tab15){

            radiusKm = 15;
        }else if(tab20){
            radiusKm = 20;

        }
        // Refilters every time, even when the same tab is chosen again.
        new FilterNearbyTask().execute();
    }

    public void setViewMode(boolean mapView){
        // Shows one container and hides the other, mirroring selection and pressed state on both
        // tab headers and their underlines.
        mapMode = mapView;
        binding.rlListContainer.setVisibility(mapView ? View.GONE: View.VISIBLE);
        binding.rlMapContainer.setVisibility(mapView ? View.VISIBLE: View.GONE);
        binding.viewListViewUnderline.setVisibility(mapView ? View.GONE: View.VISIBLE);
        binding.viewMapViewUnderline.setVisibility(mapView ? View.VISIBLE: View.GONE);
        binding.llListView.setSelected(!mapView);
        binding.llMapView.setSelected(mapView );
        binding.llListView.setPressed(!mapView);
        binding.llMapView.setPressed(mapView);
        binding.tvListview.setSelected(!mapView);
        binding.tvMapview.setSelected(mapView );
    }

    public void showRadiusDialog(){
        // The dialog is built only once; later calls just reshow it, so the spinner keeps whatever
        // the user last left there.
        if(radiusDialog == null) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.customView(R.layout.dialog_radius, false);
            dialogBuilder.cancelable(false);
            radiusDialog = dialogBuilder.build();
            TextView closeBtn = (TextView) radiusDialog.getCustomView().findViewById(R.id.tv_close);
            TextView applyBtn = (TextView) radiusDialog.getCustomView().findViewById(R.id.tv_find);
            Spinner spinner = (Spinner) radiusDialog.getCustomView().findViewById(R.id.spinner);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Constants.RADIUS_OPTIONS);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // A previously applied position is preselected when the dialog is first built.
            if(radiusPosition != -1) spinner.setSelection(radiusPosition);
            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is treated as no choice and only shows a toast; any other item
                    // becomes the radius, starts a refilter and closes the dialog.
                    if(spinner.getSelectedItemPosition() > 0) {
                        radiusPosition = spinner.getSelectedItemPosition();
                        // The chosen spinner string from Constants.RADIUS_OPTIONS is parsed as a
                        // whole number of kilometres.
                        radiusKm = Integer.parseInt((String)spinner.getSelectedItem());
                        new FilterNearbyTask().execute();
                        radiusDialog.cancel();
                    } else {
                        Toast.makeText(NearByActivity.this, "Please select radius", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radiusDialog.cancel();
                }
            });
        }

        if(radiusDialog != null && !radiusDialog.isShowing())
            radiusDialog.show();
    }

    public void showSiteInfo(final SitesFound site){
        // A new DialogPlus is built for each marker tap and filled from that site.
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(this);
        dialogBuilder.setContentHolder(new ViewHolder(R.layout.map_info_gallery));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setContentBackgroundResource(R.color.transparent);
        DialogPlus infoDialog = dialogBuilder.create();
        TextView directions = (TextView) infoDialog.findViewById(R.id.tv_directions);
        RelativeLayout rlDirection = (RelativeLayout) infoDialog.findViewById(R.id.rl_direction);
        TextView nameTv = (TextView) infoDialog.findViewById(R.id.tv_site_name);
        TextView district = (TextView) infoDialog.findViewById(R.id.tv_district);
        TextView tehsil = (TextView) infoDialog.findViewById(R.id.tv_tehsil);
        TextView type = (TextView) infoDialog.findViewById(R.id.tv_type);
        ImageView image = (ImageView) infoDialog.findViewById(R.id.iv_image);
        TextView viewDetail = (TextView) infoDialog.findViewById(R.id.tv_view_details);
        directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Directions run from the device location, not the search point, to the site's
                // coordinates; if either is missing, "Location not available" is shown.
                String siteLoc = site.getLocation();
                if (siteLoc != null && !siteLoc.equalsIgnoreCase("")) {
                    String[] latlng = siteLoc.split(",");
                    LatLng currentLatlng = getCurrentLocation();
                    if(currentLatlng != null) {
                        AppUtil.openDirections(NearByActivity.this, currentLatlng.latitude, currentLatlng.longitude, Double.parseDouble(latlng[0].trim()), Double.parseDouble(latlng[1].trim()));
                    } else {
                        showMessage("Location not available");
                    }
                } else {
                    showMessage("Location not available");
                }
            }
        });
        viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is opened with the site's visiting id and name.
                Intent intent = new Intent(NearByActivity.this, SiteDetailActivity.class);
                intent.putExtra("site_id", site.getVisitingSiteId());
                intent.putExtra("site_name", site.getNameOfSite());
                startActivity(intent);
            }
        });

        nameTv.setText(site.getNameOfSite());
        district.setText("District: " + site.getDistrictName());
        tehsil.setText("Tehsil: " + site.getTahsilName());
        type.setText("Category: " + site.getAttractionCategoriesName());
        // The image field is comma-separated; only the first entry is loaded, appended to the
        // thumbnail base taken from the first stored Images row.
        if(site.getImages() != null) {
            String[] imagesArray = site.getImages().split(",");
            Images thumbBaseUrl = SugarRecord.first(Images.class);
            if(thumbBaseUrl != null && imagesArray != null && imagesArray.length > 0) {
                AppUtil.loadImage(image, thumbBaseUrl.getThumbnail() + imagesArray[0]);
            }
        }

        infoDialog.show();
    }

    /**
     * filter the site list on the basis of radius filter
     */
    public void filterSitesByRadius() {

        // A fresh list is built on every pass rather than cleared in place, and only handed to
        // nearbySites once filled. This runs in doInBackground, while the map and the adapter on
        // the main thread may still read the previous list.
        ArrayList<Object> nearbySites = new ArrayList<>();

        // Location.distanceBetween writes metres into results[0] and dividing by 1000 gives km, so
        // a site 12,400 m away (12.4 km) is kept at 15 km and dropped at 10 km; the boundary
        // itself is inclusive.
        if(allSites != null && allSites.size() > 0) {
            for (int i = 0; i < allSites.size(); i++) {
                SitesFound site = (SitesFound) allSites.get(i);

                // If no search location is available no site passes, and nearbySites ends up
                // empty.
                LatLng searchLoc = getSearchLocation();
                float[] results = new float[1];
                String siteLoc = site.getLocation();


                if(siteLoc != null && !siteLoc.equalsIgnoreCase("")) {
                    String[] latlng = siteLoc.split(",");
                    if (latlng.length == 2 && searchLoc != null) {
                        Location.distanceBetween(Double.parseDouble(latlng[0].trim()), Double.parseDouble(latlng[1].trim()), searchLoc.latitude, searchLoc.longitude, results);

                        if ((results[0]/1000) <= radiusKm)
                            nearbySites.add(site);
                    }
                }
            }
        }
        // A single reference assignment publishes the finished list to the rest of the activity.
        this.nearbySites = nearbySites;

    }

    public void readIntentExtras() {
        locationExtra = getIntent().getStringExtra("location");
        // A well-formed "lat,lng" extra becomes startLocation and reveals the button for switching
        // to the device location; anything else leaves startLocation null, so the device location
        // is used.
        if(locationExtra != null && !locationExtra.equalsIgnoreCase("") ) {
            String[] latlng = locationExtra.split(",");
            if (latlng.length == 2) {
                binding.rlCurrentLocation.setVisibility(View.VISIBLE);
                startLocation = new LatLng(Double.parseDouble(latlng[0].trim()), Double.parseDouble(latlng[1].trim()));
            }
        }
        else
            startLocation = null;

        radiusKm = getIntent().getIntExtra("radius", 20);
        // The position extra, 4 by default, preselects the radius dialog spinner.
        radiusPosition = getIntent().getIntExtra("position", 4);
        // Selects the 10 km tab, which sets radiusKm to 10 and starts the first distance filter.
        setRadiusSelection(false,true,false,false);

        // Types are loaded from the store only once and all start selected, so every site type is
        // shown at first.
        if(tourismTypes == null) {
            tourismTypes = new ArrayList<>(SugarRecord.listAll(TourismTypes.class));
            for (int i = 0; i < tourismTypes.size(); i++) {
                ((TourismTypes) tourismTypes.get(i)).setSelected(true);
            }
        }

        // The chip row is built only when types exist; otherwise typesAdapter stays null.
        if(tourismTypes != null && tourismTypes.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvTypes.setLayoutManager(layoutManager);
            typesAdapter = new LegendAdapter(tourismTypes, NearByActivity.this,NearByActivity.this);
            binding.rvTypes.setAdapter(typesAdapter);
        }
    }

    public LatLng getSearchLocation() {
        // After the user picks the device location it takes priority; otherwise the intent
        // location is used, falling back to the device location when none was given.
        if(useCurrentLocation) {
            return getCurrentLocation();
        } else {
            if(startLocation != null) return startLocation;
            return getCurrentLocation(); //default
        }
    }

    @Override
    public void onIndexSelected(int i) {
        ((TourismTypes) tourismTypes.get(i)).setSelected(!((TourismTypes) tourismTypes.get(i)).isSelected());
        // A chip tap toggles that type and redraws at once, unlike legend rows, whose toggles wait
        // for Filter.
        typesAdapter.items = tourismTypes;
        typesAdapter.notifyDataSetChanged();
        refreshMap();
    }


    /**
     * shows dialog with the map legend
     */
    public void showLegendDialog(Context context) {
        // The snapshot is retaken on every opening, before any toggle, so Close reverts only this
        // session's changes.
        tourismTypesBackup = new ArrayList<>();

        for(int i = 0; i < tourismTypes.size(); i++) {
            tourismTypesBackup.add(((TourismTypes) tourismTypes.get(i)).getClone());
        }
        // Built only once; Filter keeps the current selections and redraws, while Close restores
        // the snapshot.
        if(legendDialog == null) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.customView(R.layout.dialog_map_legends, false);
            dialogBuilder.cancelable(false);

            legendDialog = dialogBuilder.build();
            final ListView list = (WrappedListView) legendDialog.getCustomView().findViewById(R.id.lv_types);
            final TextView filterBtn = (CustomTextView) legendDialog.getCustomView().findViewById(R.id.tv_filter);
            final TextView closeBtn = (CustomTextView) legendDialog.getCustomView().findViewById(R.id.tv_close);
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Keeps the toggles made in the dialog and redraws the map with them.
                    refreshMap();
                    legendDialog.dismiss();
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    restoreTypesFromBackup();
                    // With no stored types neither adapter was made.
                    if (legendAdapter != null) {
                        legendAdapter.items = tourismTypes;
                        legendAdapter.notifyDataSetChanged();
                        typesAdapter.items = tourismTypes;
                        typesAdapter.notifyDataSetChanged();
                    }
                    legendDialog.dismiss();
                }
            });

            // The legend list is bound only when types exist; its adapter is created once and
            // shows the shared tourismTypes list.
            if(tourismTypes != null && tourismTypes.size() > 0) {
                if(legendAdapter == null)
                    legendAdapter = new LegendListAdapter(context, tourismTypes);
                list.setAdapter(legendAdapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // A legend row tap only flips that type's selected flag; the map changes when
                    // Filter is pressed.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        ((TourismTypes) tourismTypes.get(position)).setSelected(!((TourismTypes) tourismTypes.get(position)).isSelected());
                        legendAdapter.items = tourismTypes;
                        legendAdapter.notifyDataSetChanged();
                    }
                });
            }

        }
        
        // Reshows the existing dialog when it is not already on screen.
        if(legendDialog != null && !legendDialog.isShowing())
            legendDialog.show();
    }

    /**
     * restores selected types
     */
    public final void restoreTypesFromBackup() {
        // Restore builds new objects, so Close points the legend's and the chips' adapters at
        // them. Each cloned entry is cloned again so the backup stays untouched.
        tourismTypes = new ArrayList<>();

        // tourismTypesBackup is filled by showLegendDialog, which runs before its Close button can
        // call this.
        for(int i = 0; i < tourismTypesBackup.size(); i++) {
            tourismTypes.add(((TourismTypes) tourismTypesBackup.get(i)).getClone());
        }
    }

}
