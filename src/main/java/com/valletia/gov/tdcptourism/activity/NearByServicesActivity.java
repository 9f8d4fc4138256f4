/*
 * Shows hotels, restaurants and other services within a chosen radius of an origin point, both as
 * map markers and as a list. All HotelRestaurant rows are read from the local Sugar tables into
 * allServices. NearbyLoadTask then keeps in nearbyList those whose stored "lat,lng" lies within
 * radius kilometres of getCurrentLatLng(). refreshMarkers draws the subset whose type ids match a
 * selected OtherTypes entry and records it in filteredServices. The radius tabs, the radius
 * dialog, the current-location button and the sync callbacks restart NearbyLoadTask, while the
 * type strip and the legend only redraw markers from the shared typeFilters list.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.orm.SugarRecord;
import app.callback.BoolCallback;
import app.callback.IntListener;
import app.core.presenter.SitesLoader;
import app.core.util.AppUtil;
import app.core.util.Constants;
import app.databinding.TourismMapListBinding;
import app.ui.adapter.LegendListAdapter;
import app.ui.adapter.SearchSiteAdapter;
import app.ui.adapter.ServicesAdapter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;
import com.valletia.gov.tdcptourism.base.ServiceDetailsActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for the loader, swipe refresh, type strip taps (IntListener), the retry
 * dialog (BoolCallback), map readiness and button clicks. These handlers therefore work directly
 * on the fields below.
 */
public class NearByServicesActivity extends ServiceDetailsActivity implements
        SitesLoader.SitesCallback, SwipeRefreshLayout.OnRefreshListener,
        IntListener, BoolCallback, OnMapReadyCallback, View.OnClickListener {

    /**
     * Bound as the layout's view model. It drives the progress display used by both tasks and
     * reports back through onSitesLoaded and onError.
     */
    public SitesLoader progressHelper;

    /**
     * Created in initViews. Every other method reads its views through it, so initViews must run
     * before anything else.
     */
    public TourismMapListBinding binding;

    //Google Map
    public GoogleMap map = null;

    /**
     * Horizontal strip of type chips built over typeFilters; onIndexSelected is its tap callback.
     */
    public ServicesAdapter typesAdapter;

    /**
     * Rebuilt on each NearbyLoadTask result over nearbyList, so it lists every service in range,
     * not only those of the selected types.
     */
    public SearchSiteAdapter listAdapter;

    /**
     * Services within radius km of the origin, replaced wholesale by loadNearbyServices. It is
     * empty until a load finds something, and onResume uses that emptiness as its trigger.
     */
    public ArrayList<Object> nearbyList = new ArrayList<>();

    public Context context;

    /**
     * Every HotelRestaurant row from the local database, unfiltered; reassigned by FetchSitesTask
     * and onSitesLoaded.
     */
    public ArrayList<Object> allServices = new ArrayList<>();

    /**
     * Position of the last marker drawn. It keeps its value across redraws and is the camera
     * fallback when there is no origin.
     */
    public LatLng markerLatLng = null;

    /**
     * True while the map container is shown; NearbyLoadTask only redraws markers when it is.
     */
    public boolean mapVisible = true;

    /**
     * Search radius in whole kilometres, compared against distances in loadNearbyServices and
     * converted to metres for the map circle.
     */
    public int radius = 0;

    /**
     * Spinner index for the radius dialog, where -1 means no choice; it is applied only when the
     * dialog is first built.
     */
    public int radiusPosition = -1;

    /**
     * Only ever set to true here, by the current-location button, after which getCurrentLatLng
     * ignores originLatLng.
     */
    public boolean currentLocationEnabled = false;

    /**
     * Origin parsed from the "location" extra; null when the extra is missing, empty or not
     * exactly two comma-separated parts.
     */
    public LatLng originLatLng = null;

    public String intentLocation = null;

    /**
     * Services that received a marker in the last refreshMarkers call; null until that first call,
     * which the list_view click checks.
     */
    public ArrayList<Object> filteredServices = null;

    /**
     * OtherTypes rows carrying a mutable selected flag, shared by typesAdapter, legendAdapter,
     * refreshMarkers and the list screen extras.
     */
    public ArrayList<Object> typeFilters = null;
    /**
     * Boolean snapshot of each type's selection, in the same order as typeFilters.
     */
    public ArrayList<Object> savedSelections = null;
    public LegendListAdapter legendAdapter = null;

    /**
     * Built on first use and reused, so its views and listeners are created only once.
     */
    public MaterialDialog legendDialog = null;

    /**
     * Built lazily once, like legendDialog, so its spinner keeps the last choice between openings.
     */
    public MaterialDialog radiusDialog = null;

    /**
     * initViews must come first because everything after it uses binding. initFromIntent starts a
     * NearbyLoadTask while allServices is still empty, so that first pass only shows the empty
     * state. Real rows arrive when onResume finds a usable location and runs FetchSitesTask.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        context = this;

        initViews();

        if (map == null)
            initMap();
        initFromIntent();
    }

    /**
     * The map arrives asynchronously in onMapReady. Until then map stays null, NearbyLoadTask
     * skips drawing, and refreshMarkers only shows a message.
     */
    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Inflates the data-bound layout and binds a fresh SitesLoader with this as its listener. It
     * then registers the listed buttons with onClick, which dispatches by view id. The empty title
     * leaves only the up arrow and the menu in the toolbar.
     */
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_services);

        progressHelper = new SitesLoader(this);
        progressHelper.listener = this;
        binding.setViewModel(progressHelper);

        //Click events
        binding.ivRadius.setOnClickListener(this);
        binding.ivLegend.setOnClickListener(this);
        binding.ivChange.setOnClickListener(this);

        binding.llTab5.setOnClickListener(this);
        binding.llTab10.setOnClickListener(this);
        binding.llTab15.setOnClickListener(this);
        binding.llTab20.setOnClickListener(this);

        binding.rlSatelliteView.setOnClickListener(this);
        binding.rlListView.setOnClickListener(this);
        binding.rlCurrentLocation.setOnClickListener(this);

        binding.rlMapView.setOnClickListener(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Example: the extra "12.97, 77.59" splits into two parts, each trimmed and parsed, which sets
     * the origin and reveals the current-location button. "12.97" alone leaves originLatLng null
     * and the button untouched.
     */
    public void initFromIntent() {
        intentLocation = getIntent().getStringExtra("location");
        if (intentLocation == null || intentLocation.equalsIgnoreCase("")) {
            originLatLng = null;
        } else {
            String[] location = intentLocation.split(",");
            if (location.length == 2) {
                binding.rlCurrentLocation.setVisibility(View.VISIBLE);
                originLatLng = new LatLng(Double.parseDouble(location[0].trim()),
                        Double.parseDouble(location[1].trim()));
            }
        }
        // The radius extra defaults to 20 and the position to 4. However, the setRadiusSelection
        // call below selects the 10 km tab and sets radius to 10 before its load starts, so only
        // radiusPosition from the intent reaches the dialog spinner.
        radius = getIntent().getIntExtra("radius", 20);
        radiusPosition = getIntent().getIntExtra("position", 4);
        setRadiusSelection(false, true, false, false);

        // Loaded only on the first call, with every type selected so that all services show until
        // the user deselects some.
        if (typeFilters == null) {
            typeFilters = new ArrayList<>(SugarRecord.listAll(OtherTypes.class));
            for (int i = 0; i < typeFilters.size(); i++) {
                OtherTypes type = (OtherTypes) typeFilters.get(i);
                type.setSelected(true);
            }
        }
        // The strip is attached only when at least one type exists; with none, typesAdapter stays
        // null.
        if (typeFilters != null && typeFilters.size() > 0) {
            LinearLayoutManager llm = new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false);
            binding.rvTypes.setLayoutManager(llm);
            typesAdapter = new ServicesAdapter(typeFilters, this, this);
            binding.rvTypes.setAdapter(typesAdapter);
        }
    }

    /**
     * One flag is expected to be true. The first true flag, checked in 5, 10, 15, 20 order, sets
     * radius, and with all flags false radius keeps its old value. Every call restarts the
     * distance load, even if that tab was already selected.
     */
    public void setRadiusSelection(boolean tab5, boolean tab10, boolean tab15, boolean tab20) {
        binding.llTab5.setSelected(tab5);
        binding.viewTab5Underline.setSelected(tab5);
        binding.llTab10.setSelected(tab10);
        binding.viewTab10Underline.setSelected(tab10);
        binding.llTab15.setSelected(tab15);
        binding.viewTab15Underline.setSelected(tab15);
        binding.llTab20.setSelected(tab20);
        binding.viewTab20Underline.setSelected(tab20);

        if (tab5) {
            radius = 5;
        } else if (tab10) {
            radius = 10;
        } else if (tab15) {
            radius = 15;
        } else if (tab20) {
            radius = 20;
        }
        new NearbyLoadTask().execute();
    }

    /**
     * Clears the map, draws the radius circle around the origin (radius 15 gives 15000 m), then
     * adds one tagged marker for each service in nearbyList whose types include a selected one and
     * whose location parses as two numbers. filteredServices is rebuilt from scratch with exactly
     * those services.
     */
    public void refreshMarkers() {
        LatLng origin = getCurrentLatLng();

        double radiusMetres = radius * 1000.0;

        if (map != null) {
            // clear() removes the previous circle and every marker, so markers never pile up
            // across calls.
            map.clear();

            CircleOptions circleOptions = new CircleOptions()
                    .center(origin)   //set center
                    .radius(radiusMetres)   //set radius in meters
                    .fillColor(0x73FFFFFF)
                    .strokeColor(0xffc7c7c7)
                    .strokeWidth(2);
            map.addCircle(circleOptions);
        }

        ArrayList<Object> services = new ArrayList<>(nearbyList);

        filteredServices = new ArrayList<>();

        if (map != null) {
            if (services.size() > 0) {
                // Incremented once per service per selected type, so it only serves as a zero
                // test: zero means no type is selected.
                int selectedTypes = 0;
                for (int i = 0; i < services.size(); i++) {
                    boolean filter = false;
                    if (typeFilters != null && typeFilters.size() > 0) {
                        for (int j = 0; j < typeFilters.size(); j++) {
                            boolean selected = ((OtherTypes) typeFilters.get(j)).isSelected();
                            if (selected) {
                                selectedTypes++;
                                // A service matches when any of its comma-separated type ids
                                // equals a selected type's id as an exact string. For example,
                                // "2,4" matches a selected type "4".
                                if (((HotelRestaurant) services.get(i)).getTypeId() != null) {
                                    String[] hotelRestTypes = ((HotelRestaurant) services.get(i)).getTypeId().split(",");
                                    List hotelResTypeList = new ArrayList(Arrays.asList(hotelRestTypes));
                                    if (hotelResTypeList.contains(((OtherTypes) typeFilters.get(j)).getTypeId())) {
                                        filter = true;
                                    }
                                }
                            }
                        }
                    }

                    if (filter) {
                        String location = ((HotelRestaurant) services.get(i)).getLocations();
                        if (location != null && !location.equalsIgnoreCase("")) {
                            String[] latLng = location.split(",");
                            if (latLng.length == 2) {
                                markerLatLng = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .position(markerLatLng)
                                        .title(((HotelRestaurant) services.get(i)).getHotelName());

                                // Icon choice: more than one type id gives pin_guide. A single id
                                // is looked up in OtherTypes and maps "1" to pin_hotel, "2" to
                                // pin_res, "3" to pin_guide, "4" to pin_travel and "5" to
                                // pin_resort. Any other id, or an id with no row, keeps site_pin.
                                String[] typeId = ((HotelRestaurant) services.get(i)).getTypeId().split(",");
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.site_pin);
                                if (typeId.length > 1) {
                                    icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_guide);
                                } else if (typeId.length == 1) {
                                    List typeRecord = SugarRecord.find(OtherTypes.class, "type_id=?", typeId[0]);
                                    if (typeRecord != null && typeRecord.size() > 0) {
                                        if (((OtherTypes) typeRecord.get(0)).getTypeId().equalsIgnoreCase("1")) {
                                            icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_hotel);
                                        }
                                        if (((OtherTypes) typeRecord.get(0)).getTypeId().equalsIgnoreCase("2")) {
                                            icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_res);
                                        }
                                        if (((OtherTypes) typeRecord.get(0)).getTypeId().equalsIgnoreCase("3")) {
                                            icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_guide);
                                        }
                                        if (((OtherTypes) typeRecord.get(0)).getTypeId().equalsIgnoreCase("4")) {
                                            icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_travel);
                                        }
                                        if (((OtherTypes) typeRecord.get(0)).getTypeId().equalsIgnoreCase("5")) {
                                            icon = BitmapDescriptorFactory.fromResource(R.drawable.pin_resort);
                                        }
                                    }
                                }
                                markerOptions.icon(icon);

                                Marker marker = map.addMarker(markerOptions);
                                // The tag carries the service, so the marker click listener in
                                // onMapReady can open its details.
                                marker.setTag(services.get(i));
                                filteredServices.add(services.get(i));
                            }
                        }
                    }
                }
                // Explains an empty map when it is caused by deselecting every type.
                if (selectedTypes == 0) {
                    showMessage("Please select a service in order to view.");
                }
            } else {
                // With nothing in range, it still warns when no type is selected.
                int selectedTypes = 0;
                for (int i = 0; i < typeFilters.size(); i++) {
                    boolean selected = ((OtherTypes) typeFilters.get(i)).isSelected();
                    if (selected) {
                        selectedTypes++;
                    }
                }
                if (selectedTypes == 0) {
                    showMessage("Please select a service in order to view.");
                }
            }
            // Centres on the origin at zoom 10. Without an origin it falls back to the last marker
            // placed in this or an earlier call, and otherwise leaves the camera where it is.
            if (getCurrentLatLng() != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(getCurrentLatLng(), 10.0F));
            } else if (markerLatLng != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLatLng, 10.0F));
            }
        } else {
            showMessage("Map is not ready and displayed yet!");
        }
    }

    /**
     * index is a position in typeFilters. The toggle redraws markers at once without a new
     * distance pass, and also affects what the legend and list screen see.
     */
    @Override
    public void onIndexSelected(int index) {
        boolean selected = ((OtherTypes) typeFilters.get(index)).isSelected();
        if (selected) {
            ((OtherTypes) typeFilters.get(index)).setSelected(false);
        } else {
            ((OtherTypes) typeFilters.get(index)).setSelected(true);
        }
        typesAdapter.items = typeFilters;
        typesAdapter.notifyDataSetChanged();

        refreshMarkers();
    }

    /**
     * true starts GetServerDataService. false shows the retry dialog with this as its callback, so
     * the user's answer comes back here.
     */
    @Override
    public void onToggle(boolean toggle) {
        if (toggle) {
            startService(new Intent(this, GetServerDataService.class));
        } else {
            AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_service_error), this);
        }
    }

    /**
     * The dialog, spinner and listeners are created only on the first call; later calls just show
     * the same dialog again.
     */
    public void showRadiusDialog() {
        if (radiusDialog == null) {
            MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(this);
            alertDialogBuilder.customView(R.layout.dialog_radius, false);
            alertDialogBuilder.cancelable(false);
            radiusDialog = alertDialogBuilder.build();

            TextView closeTV = (TextView) radiusDialog.getCustomView().findViewById(R.id.tv_close);
            TextView findTV = (TextView) radiusDialog.getCustomView().findViewById(R.id.tv_find);
            final Spinner spinner = (Spinner) radiusDialog.getCustomView().findViewById(R.id.spinner);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Constants.RADIUS_OPTIONS);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // Restores the last confirmed choice; with -1 the spinner stays on its first entry.
            if (radiusPosition != -1)
                spinner.setSelection(radiusPosition);

            findTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 is treated as "no choice". Any other entry in
                    // Constants.RADIUS_OPTIONS is parsed as whole kilometres and triggers a reload.
                    if (spinner.getSelectedItemPosition() > 0) {
                        radiusPosition = spinner.getSelectedItemPosition();
                        radius = Integer.parseInt((String) spinner.getSelectedItem());
                        // Unlike the tabs, this path leaves the tab highlighting unchanged.
                        new NearbyLoadTask().execute();
                        radiusDialog.cancel();
                    } else {
                        Toast.makeText(NearByServicesActivity.this, "Please select radius", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            closeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling keeps the current radius and radiusPosition; only tv_find changes
                    // them.
                    radiusDialog.cancel();
                }
            });
        }
        if (radiusDialog != null && !radiusDialog.isShowing()) {
            radiusDialog.show();
        }
    }

    public void showLegendDialog(Context context) {
        // savedSelections keeps each type's selection on every opening. resetTypes restores it.
        savedSelections = new ArrayList<>();
        for (int i = 0; i < typeFilters.size(); i++) {
            savedSelections.add(((OtherTypes) typeFilters.get(i)).isSelected());
        }

        // Built once. Its list stays current because legendAdapter holds the same typeFilters list
        // that is toggled everywhere else.
        if (legendDialog == null) {
            MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(context);
            alertDialogBuilder.customView(R.layout.dialog_map_legends, false);
            alertDialogBuilder.cancelable(false);
            legendDialog = alertDialogBuilder.build();

            WrappedListView types = (WrappedListView) legendDialog.getCustomView().findViewById(R.id.lv_types);
            final TextView filter = (CustomTextView) legendDialog.getCustomView().findViewById(R.id.tv_filter);
            TextView close = (CustomTextView) legendDialog.getCustomView().findViewById(R.id.tv_close);


            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type filtering has changed, so markers are redrawn from the existing
                    // nearbyList without a new distance load.
                    refreshMarkers();
                    legendDialog.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // resetTypes restores the selections saved when the legend opened. The adapter
                    // is then pointed at that list.
                    resetTypes();
                    legendAdapter.items = typeFilters;
                    legendAdapter.notifyDataSetChanged();
                    legendDialog.dismiss();
                }
            });

            if (typeFilters != null && typeFilters.size() > 0) {
                if (legendAdapter == null)
                    legendAdapter = new LegendListAdapter(context, typeFilters);
                types.setAdapter(legendAdapter);
                types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // A tap only flips the flag and refreshes the rows. Markers change only
                        // when the filter button is pressed, and close reverts the taps through
                        // savedSelections.
                        boolean selected = ((OtherTypes) typeFilters.get(position)).isSelected();
                        if (selected) {
                            ((OtherTypes) typeFilters.get(position)).setSelected(false);
                        } else {
                            ((OtherTypes) typeFilters.get(position)).setSelected(true);
                        }

                        legendAdapter.items = typeFilters;
                        legendAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        if (legendDialog != null && !legendDialog.isShowing()) {
            legendDialog.show();
        }
    }

    public void loadNearbyServices() {
        // A new list is filled instead of clearing the old one, and only handed to nearbyList once
        // filled, so refreshMarkers on the main thread never copies it mid-loop.
        ArrayList<Object> nearbyList = new ArrayList<>();
        if (allServices != null && allServices.size() > 0) {
            for (int i = 0; i < allServices.size(); i++) {
                HotelRestaurant site = (HotelRestaurant) allServices.get(i);
                // The origin is re-read for every site. A null origin drops every site.
                LatLng origin = getCurrentLatLng();
                float[] results = new float[1];
                String location = site.getLocations();
                if (location != null && !location.equalsIgnoreCase("")) {
                    String[] latLng = location.split(",");
                    if (latLng.length == 2 && origin != null) {
                        // distanceBetween fills results[0] with metres. For example, 12500 m gives
                        // 12.5 km, which is kept at radius 15 and dropped at radius 10. A distance
                        // exactly equal to radius is kept.
                        Location.distanceBetween(Double.parseDouble(latLng[0].trim()),
                                Double.parseDouble(latLng[1].trim()),
                                origin.latitude, origin.longitude, results);
                        float distanceKm = results[0] / 1000;
                        if (distanceKm > radius) {
                            site = null;
                        }
                    } else {
                        // A location that does not split into exactly two parts, or a missing
                        // origin, excludes the site.
                        site = null;
                    }
                } else {
                    // Sites with a null or empty location are excluded.
                    site = null;
                }
                if (site != null) {
                    nearbyList.add(site);
                }
            }
        }
        this.nearbyList = nearbyList;
    }

    /**
     * Restores each type's selection from savedSelections.
     */
    public final void resetTypes() {
        // Index i of savedSelections pairs with index i of typeFilters.
        for (int i = 0; i < savedSelections.size(); i++) {
            ((OtherTypes) typeFilters.get(i)).setSelected((Boolean) savedSelections.get(i));
        }
    }

    /**
     * Acts only when leaving list mode. Markers are redrawn because NearbyLoadTask skips drawing
     * while the list is shown.
     */
    public void showMapView() {
        if (!mapVisible) {
            setMapMode(true);
            if (map != null) {
                refreshMarkers();
            }
        }
    }

    /**
     * The intent origin is used until the current-location button is tapped. After that, or
     * without an intent origin, the inherited getCurrentLocation() supplies the point.
     */
    public LatLng getCurrentLatLng() {
        if (!currentLocationEnabled && originLatLng != null) {
            return originLatLng;
        } else {
            return getCurrentLocation();
        }
    }

    /**
     * Swaps the two containers and mirrors the tab highlight, underline and pressed states, so
     * exactly one of list and map appears active.
     */
    public void setMapMode(boolean shouldMapDisplayed) {
        mapVisible = shouldMapDisplayed;
        binding.rlListContainer.setVisibility(shouldMapDisplayed ? View.GONE : View.VISIBLE);
        binding.rlMapContainer.setVisibility(shouldMapDisplayed ? View.VISIBLE : View.GONE);

        binding.viewListViewUnderline.setVisibility(shouldMapDisplayed ? View.GONE : View.VISIBLE);
        binding.viewMapViewUnderline.setVisibility(shouldMapDisplayed ? View.VISIBLE : View.GONE);
        binding.llListView.setSelected(!shouldMapDisplayed);
        binding.llMapView.setSelected(shouldMapDisplayed);

        binding.llListView.setPressed(!shouldMapDisplayed);
        binding.llMapView.setPressed(shouldMapDisplayed);

        binding.tvListview.setSelected(!shouldMapDisplayed);
        binding.tvMapview.setSelected(shouldMapDisplayed);
    }

    /**
     * Only switches panels; the list already holds nearbyList from the last load.
     */
    public void showListView() {
        if (mapVisible) {
            setMapMode(false);
        }
    }

    /**
     * Stores the map for later draws, but draws nothing itself, so markers appear on the next load
     * or switch to map mode. Returning true from a marker tap suppresses the map's default
     * behaviour, leaving only the details screen.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                HotelRestaurant site = (HotelRestaurant) marker.getTag();
                showServiceDetails(site);
                return true;
            }
        });
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Stops the pull-to-refresh spinner and rereads all HotelRestaurant rows from the local
     * database instead of using the response. It then runs the distance pass only if rows exist.
     */
    @Override
    public void onSitesLoaded(ServerResponse response) {
        if (binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.setRefreshing(false);
        allServices = new ArrayList<>();
        allServices.addAll(SugarRecord.listAll(HotelRestaurant.class));
        if (allServices.size() > 0)
            new NearbyLoadTask().execute();
    }

    /**
     * Anchor view handed to the base class; showMessage uses the same view.
     */
    @Override
    public View messageView() {
        return binding.rlRadius;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches the origin to the device location for good, hides the button, and reloads
            // distances from the new origin.
            case R.id.rl_current_location:
                currentLocationEnabled = true;
                binding.rlCurrentLocation.setVisibility(View.GONE);
                new NearbyLoadTask().execute();
                break;
            case R.id.tv_5_layout:
                setRadiusSelection(true, false, false, false);
                break;
            case R.id.tv_10_layout:
                setRadiusSelection(false, true, false, false);
                break;
            case R.id.tv_15_layout:
                setRadiusSelection(false, false, true, false);
                break;
            case R.id.tv_20_layout:
                setRadiusSelection(false, false, false, true);
                break;
            // The two map-type buttons replace each other, so only the type not currently shown is
            // offered.
            case R.id.map_view:
                binding.rlMapView.setVisibility(View.GONE);
                binding.rlSatelliteView.setVisibility(View.VISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.satellite_view:
                binding.rlMapView.setVisibility(View.VISIBLE);
                binding.rlSatelliteView.setVisibility(View.GONE);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            // Passes filteredServices and only the selected types to the list screen as
            // Serializable extras. filteredServices stays null until refreshMarkers has run, which
            // needs a ready map.
            case R.id.list_view:
                if (filteredServices != null) {
                    ArrayList<Object> types = new ArrayList<>();
                    for (int i = 0; i < typeFilters.size(); i++) {
                        if (((OtherTypes) typeFilters.get(i)).isSelected()) {
                            types.add(typeFilters.get(i));
                        }
                    }
                    Intent intent = new Intent(this, NearByServicesListActivity.class);
                    intent.putExtra("services", filteredServices);
                    intent.putExtra("types", types);
                    startActivity(intent);
                } else {
                    showMessage("Please select a service in order to view.");
                }
                break;
            // Each dialog button is ignored while the other dialog is showing, so at most one of
            // the two is open.
            case R.id.iv_radius:
                if (legendDialog != null && legendDialog.isShowing()) {

                } else {
                    showRadiusDialog();
                }
                break;
            case R.id.iv_legend:
                if (radiusDialog != null && radiusDialog.isShowing()) {

                } else {
                    showLegendDialog(this);
                }
                break;
            // Closes this screen, returning to whatever launched it.
            case R.id.iv_change:
                finish();
                break;
            case R.id.ll_mapview:
                showMapView();
                break;
            case R.id.ll_listview:
                showListView();
                break;
        }
    }

    /**
     * Reuses the home menu with the search item hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem item = menu.findItem(R.id.mi_search);
        item.setVisible(false);
        return true;
    }

    /**
     * mi_home opens SlidingHomeActivity through AppUtil with the flag true. The value from super
     * is returned for every item, mi_home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads only when nothing is in range yet and the inherited gpsTracker reports a usable
     * location. Rows already in memory just get a new distance pass; otherwise they are read from
     * the database first. Returning with results already present does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((nearbyList == null || nearbyList.size() == 0) && gpsTracker.canGetLocation()) {
            if (allServices != null && allServices.size() != 0) {
                new NearbyLoadTask().execute();
            } else {
                new FetchSitesTask().execute();
            }
        }
    }

    /**
     * Snackbar anchored on rlRadius, the same view that messageView returns.
     */
    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.rlRadius, message);
    }

    /**
     * Pull-to-refresh rereads the local database and falls back to progressHelper.loadSites only
     * when that read is empty.
     */
    @Override
    public void onRefresh() {
        new FetchSitesTask().execute();
    }

    /**
     * Reads every HotelRestaurant row off the main thread. With rows, it runs the distance pass;
     * with none, it asks SitesLoader to load sites, and the outcome arrives through this
     * activity's SitesCallback methods.
     */
    public class FetchSitesTask extends AsyncTask<String, Void, String> {

        public FetchSitesTask() {
        }

        @Override
        public void onPreExecute() {
            progressHelper.showProgress("Getting services...", 100);
        }

        @Override
        public String doInBackground(String... strings) {
            // allServices is replaced rather than cleared. onPostExecute ignores the returned
            // string.
            allServices = new ArrayList<>();
            allServices.addAll(SugarRecord.listAll(HotelRestaurant.class));

            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            progressHelper.hideProgress();

            if (allServices.size() > 0) {
                new NearbyLoadTask().execute();
            } else {
                progressHelper.loadSites();
            }
        }
    }


    /**
     * Runs the distance filter off the main thread. Back on the main thread it rebuilds the list
     * adapter and, in map mode with a ready map, redraws markers. Each instance shows and hides
     * the same progress display.
     */
    public class NearbyLoadTask extends AsyncTask<String, Void, String> {

        public NearbyLoadTask() {
        }

        @Override
        public void onPreExecute() {
            progressHelper.showProgress("Getting services...", 100);
        }

        @Override
        public String doInBackground(String... strings) {
            loadNearbyServices();
            return "nearby fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            progressHelper.hideProgress();

            // An empty result hides the list and shows tvNoData in its place.
            if (nearbyList.size() > 0) {
                showEmptyState(false);
                listAdapter = new SearchSiteAdapter(nearbyList, context, NearByServicesActivity.this);
                binding.rvRoot.setAdapter(listAdapter);
            } else {
                showEmptyState(true);
            }
            // In list mode markers are left as they were, and showMapView redraws them when the
            // map returns.
            if (mapVisible && map != null) {
                refreshMarkers();
            }
        }
    }

    /**
     * Stops the refresh spinner and shows the response's message in a snackbar.
     */
    @Override
    public void onError(ServerResponse response) {
        if (binding.swipeRefreshLayout != null)
            binding.swipeRefreshLayout.setRefreshing(false);
        showMessage(response.getMessage());
    }

    /**
     * Also stops the pull-to-refresh spinner, so a refresh that ends in a distance pass finishes
     * its animation here.
     */
    public final void showEmptyState(boolean isEmpty) {
        binding.rvRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}
