/*
 * Shows tourism sites for the districts and tourism types passed in the launching intent, both as
 * an expandable list grouped by district and as markers on a Google map. onCreate reads the intent
 * extras, builds the district-to-types map for the list adapter, and loads sites once with a
 * parameterised SQL query built by buildSiteQuery and buildSiteQueryArgs. It then requests the map
 * asynchronously. Markers are drawn by addSiteMarkers on two occasions: when the map becomes
 * ready, and whenever a legend item is toggled. Tapping a marker opens a dialog card with
 * directions and a link to the site detail screen, and two tabs switch between the list and map
 * panes.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import app.ui.adapter.DistrictExpandableAdapter;
import app.ui.adapter.LegendAdapter;
import app.databinding.SpotsBaseBinding;
import app.callback.IntListener;
import app.core.util.AppUtil;
import app.core.presenter.CallbackPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as listener for the presenter, for clicks on the back button and the two tabs, for index
 * taps from the legend adapter (IntListener), and for map readiness.
 */
public class SitesListActivity extends TDCPActivity implements CallbackPresenter.Listener, View.OnClickListener, IntListener, OnMapReadyCallback {

    /**
     * Class Objects
     */
    public SpotsBaseBinding binding;
    /**
     * Loaded once in onCreate from the local database; later legend toggles only filter which of
     * these sites get markers and never re-query.
     */
    public List<SitesFound> sites;
    public List<Districts> districts;
    public CallbackPresenter viewModel;
    public DistrictExpandableAdapter districtSitesAdapter;
    /**
     * True while the map pane is showing; onClick uses it to ignore taps on the tab that is
     * already active.
     */
    public boolean mapVisible;
    public GoogleMap googleMap;
    /**
     * Holds TourismTypes objects, cast at each use. Their selected flags are the single source of
     * the map filter, and the same list instance is shared with the legend adapter and every
     * district group.
     */
    public ArrayList<Object> tourismTypes;
    public ArrayList<Object> selectedDistricts;
    /**
     * Every district key maps to the one tourismTypes list, so toggling a type is seen by all
     * groups at once.
     */
    public HashMap<Districts, ArrayList<Object>> districtTypeMap;
    public LegendAdapter tourismTypesAdapter;
    /**
     * Position of the most recently plotted marker, overwritten on each redraw.
     */
    public LatLng lastLocation = null;
    public boolean reloadPending = false;
    /**
     * Both counters are reset on every redraw and are only compared against zero to choose the
     * message shown.
     */
    public int matchedSiteCount = 0;
    public int selectedTypeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: setupBinding must run before anything touches binding, and
        // setupTourismList must run before buildDistrictMap because it fills selectedDistricts.
        super.initActivity(savedInstanceState, this);
        setupBinding();
        setMapMode(false);
        setupTourismList();
        buildDistrictMap();
        districtSitesAdapter = new DistrictExpandableAdapter(this, districts, districtTypeMap);
        binding.expandableList.setAdapter(districtSitesAdapter);
        // Opens the first district group so its content is visible without a tap.
        binding.expandableList.expandGroup(0, true);
        String whereCase = buildSiteQuery();
        // The placeholders in the clause and the values from buildSiteQueryArgs are built in the
        // same order, districts first and then types, so the two builders must be changed
        // together.
        sites = SugarRecord.findWithQuery(SitesFound.class, "SELECT * FROM sites_found" + " WHERE " + whereCase, buildSiteQueryArgs());
        if (sites != null) {
            // This count is the raw query result; the map can show fewer sites, depending on which
            // legend types are selected.
            binding.tvSpots.setText("spots found (" + sites.size() + ")");
        }
        // Runs last; the markers are drawn later in onMapReady, by which time sites has already
        // been loaded.
        initMap();
    }

    @Override
    public void onIndexSelected(int index) {

        // Flips the selected flag in place on the shared object, so the legend adapter and the
        // district groups see the change without copying.
        if (((TourismTypes) tourismTypes.get(index)).isSelected())
            ((TourismTypes) tourismTypes.get(index)).setSelected(false);
        else
            ((TourismTypes) tourismTypes.get(index)).setSelected(true);

        tourismTypesAdapter.items = tourismTypes;
        tourismTypesAdapter.notifyDataSetChanged();

        // Redraws every marker using the new selection.
        addSiteMarkers();
    }

    /**
     * Adds each selected district to the adapter's group list, keyed to the shared types list. It
     * iterates selectedDistricts directly, so setupTourismList must have filled it first.
     */
    public void buildDistrictMap() {

        districts = new ArrayList<>();
        districtTypeMap = new HashMap<>();

        for (int i = 0; i < selectedDistricts.size(); i++) {
            districts.add((Districts) selectedDistricts.get(i));
            districtTypeMap.put((Districts) selectedDistricts.get(i), tourismTypes);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;
        // Each marker's tag is the SitesFound set in addSiteMarkers. Returning true consumes the
        // tap, so the map's default info window and camera move do not happen and only the custom
        // dialog appears.
        googleMap.setOnMarkerClickListener(
                new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        SitesFound site = (SitesFound) marker.getTag();
                        showSiteInfo(site);
                        return true;
                    }
                }
        );

        // Hides the map toolbar that otherwise appears after a marker tap.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        addSiteMarkers();
    }

    /**
     * Plots only those sites that have at least one selected type id among their comma-separated
     * type ids. For example, a site with "3,12" and selected types 12 and 5 splits into ["3","12"]
     * and matches on 12. Matching is exact per token without trimming, so " 12" would not match
     * "12". This is narrower than the LIKE filter in the query.
     */
    public final void addSiteMarkers() {

        if (googleMap != null) {
            // Clears old markers first so repeated toggles do not stack duplicates.
            googleMap.clear();
            // The camera is reset to this fixed point at zoom 6 on every redraw, regardless of
            // where the markers are.
            LatLng location = new LatLng(31.559153, 72.677378); // default camera position
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 6.0F));
            if (sites != null && sites.size() > 0) {
                matchedSiteCount = 0;
                selectedTypeCount = 0;
                for (int i = 0; i < sites.size(); i++) {
                    boolean isMatched = false;
                    if (tourismTypes != null && tourismTypes.size() > 0) {
                        for (int j = 0; j < tourismTypes.size(); j++) {

                            if (((TourismTypes) tourismTypes.get(j)).isSelected()) {
                                // Increments once per selected type for every site, not once per
                                // type; only its zero or non-zero state is used.
                                selectedTypeCount++;
                            }
                            if (((TourismTypes) tourismTypes.get(j)).isSelected() && sites.get(i).getTourismTypeId() != null) {
                                String typeIds[] = sites.get(i).getTourismTypeId().split(",");
                                ArrayList<String> list = new ArrayList<>(Arrays.asList(typeIds));
                                if (list.contains(((TourismTypes) tourismTypes.get(j)).getAttrMainId())) {
                                    isMatched = true;
                                    // Can increment more than once for a site that matches several
                                    // types; like selectedTypeCount, only zero is tested.
                                    matchedSiteCount++;
                                }
                            }
                        }
                    }
                    if (isMatched) {
                        String latLng[];
                        String locationPoint = sites.get(i).getLocation();
                        if (locationPoint != null && !locationPoint.equalsIgnoreCase("")) {
                            latLng = locationPoint.split(",");
                            // Needs exactly "lat,lng". For instance, "31.5, 74.3" splits into two
                            // parts that parse after trimming; any other shape is skipped.
                            // Non-numeric parts make parseDouble throw NumberFormatException.
                            if (latLng.length == 2) {
                                lastLocation = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
                                Marker marker = googleMap.addMarker(new MarkerOptions()
                                        .position(lastLocation)
                                        .title(sites.get(i).getNameOfSite())
                                        .icon(AppUtil.getPinIcon(sites.get(i))));
                                // The tag is what the marker click listener in onMapReady reads
                                // back.
                                marker.setTag(sites.get(i));
                            }
                        }
                    }
                }
                // An empty selection takes priority over an empty match, so the user is told to
                // pick a type rather than told nothing exists.
                if (selectedTypeCount == 0) {
                    showMessage("Please select a tourism type in order to view sites");
                } else if (matchedSiteCount == 0) {
                    showMessage("no sites available");
                }
            } else {
                showMessage("no sites available");
            }
        } else {
            showMessage("Map is not ready and displayed yet!");
        }
    }

    /**
     * Builds a cancelable DialogPlus card from map_info_gallery, looks up its views, wires the
     * directions and details actions, fills in the text and first image, then shows it. The
     * dismiss, cancel and back-press listeners are empty.
     */
    public void showSiteInfo(final SitesFound site) {

        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        builder.setContentHolder(new ViewHolder(R.layout.map_info_gallery));
        builder.setCancelable(true);
        builder.setContentBackgroundResource(R.color.transparent);
        builder.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogPlus dialog) {

            }
        });
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(final DialogPlus dialog) {
            }
        });
        builder.setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(final DialogPlus dialog) {
            }
        });
        // Views are looked up on the created dialog before show(), so the card is filled in before
        // it appears.
        final DialogPlus window = builder.create();
        TextView tvDirections = (TextView) window.findViewById(R.id.tv_directions);
        RelativeLayout rlDirection = (RelativeLayout) window.findViewById(R.id.rl_direction);
        TextView tvSiteName = (TextView) window.findViewById(R.id.tv_site_name);
        TextView tvDistrict = (TextView) window.findViewById(R.id.tv_district);
        TextView tvTehsil = (TextView) window.findViewById(R.id.tv_tehsil);
        TextView tvType = (TextView) window.findViewById(R.id.tv_type);
        ImageView ivImage = (ImageView) window.findViewById(R.id.iv_image);
        TextView tvViewDetails = (TextView) window.findViewById(R.id.tv_view_details);

        tvDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Directions open only when the site has a non-empty location and
                // getCurrentLocation returns a position; otherwise a message is shown.
                boolean isLocationFound = false;
                String locationPoint = site.getLocation();
                if (locationPoint != null && !locationPoint.equalsIgnoreCase("")) {
                    String siteLocation[] = locationPoint.split(",");
                    LatLng location = getCurrentLocation();
                    if (location != null) {
                        // Passes the current position as the origin and the site's first two
                        // comma-separated values, trimmed, as the destination latitude and
                        // longitude.
                        AppUtil.openDirections(SitesListActivity.this, location.latitude, location.longitude, Double.parseDouble(siteLocation[0].trim()), Double.parseDouble(siteLocation[1].trim()));
                        isLocationFound = true;
                    }
                }
                if (!isLocationFound) {
                    showMessage("Location not available");
                }
            }
        });

        tvViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SitesListActivity.this, SiteDetailActivity.class);
                // Passes the site id and name to SiteDetailActivity as the "site_id" and
                // "site_name" extras.
                intent.putExtra("site_id", site.getVisitingSiteId());
                intent.putExtra("site_name", site.getNameOfSite());
                startActivity(intent);
            }
        });

        tvSiteName.setText(site.getNameOfSite().toLowerCase());
        tvDistrict.setText("District: " + site.getDistrictName());
        tvTehsil.setText("Tehsil: " + site.getTahsilName());
        tvType.setText("Category: " + site.getAttractionCategoriesName());

        // Images holds comma-separated file names. Only the first is loaded, appended to the
        // thumbnail prefix of the first Images record, and nothing loads when that record is
        // absent.
        if (site.getImages() != null) {
            String images[] = site.getImages().split(",");
            Images information = SugarRecord.first(Images.class);
            if (information != null && images != null && images.length > 0) {
                AppUtil.loadImage(ivImage, information.getThumbnail() + images[0]);
            }
        }
        window.show();
    }

    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.llRoot, message);
    }

    public void setReloadPending(boolean pending) {
        this.reloadPending = pending;
    }

    public boolean isReloadPending() {
        return this.reloadPending;
    }

    /**
     * Shows exactly one pane. The panes use GONE so the hidden one takes no space, while the tab
     * labels use INVISIBLE and keep theirs. The selected and pressed states mark the active tab.
     */
    public void setMapMode(boolean mapEnable) {

        mapVisible = mapEnable;
        binding.rlListview.setVisibility(mapEnable ? View.GONE : View.VISIBLE);
        binding.rlMapview.setVisibility(mapEnable ? View.VISIBLE : View.GONE);
        binding.tvListview.setVisibility(mapEnable ? View.INVISIBLE : View.VISIBLE);
        binding.tvMapview.setVisibility(mapEnable ? View.VISIBLE : View.INVISIBLE);
        binding.llListview.setSelected(!mapEnable);
        binding.llMapview.setSelected(mapEnable);
        binding.llListview.setPressed(!mapEnable);
        binding.llMapview.setPressed(mapEnable);
        binding.vListview.setSelected(!mapEnable);
        binding.vMapview.setSelected(mapEnable);
    }

    @Override
    public void onClick(final View view) {

        // Defaults to the list pane; the switch only changes it for the map tab.
        boolean mapFlag = false;

        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                return;
            case R.id.ll_listview:
                // Tapping the tab that is already active returns early, so setMapMode is not
                // rerun.
                if (mapVisible)
                    mapFlag = false;
                else
                    return;
                break;
            case R.id.ll_mapview:
                if (!mapVisible)
                    mapFlag = true;
                else
                    return;
                break;
            default:
                return;
        }
        setMapMode(mapFlag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the home menu but hides its search item on this screen.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem item = menu.findItem(R.id.mi_search);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        // Still delegates to the superclass after the home item is handled, so other items keep
        // their default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the reload flag each time the screen returns to the foreground.
        setReloadPending(false);
    }


    public void setupTourismList() {

        if (getIntent() != null) {

            // Unchecked casts: the extras are expected to hold Districts and TourismTypes objects
            // respectively. If an extra is missing, the field stays null.
            selectedDistricts = (ArrayList<Object>) getIntent().getSerializableExtra("districts");
            tourismTypes = (ArrayList<Object>) getIntent().getSerializableExtra("sites_type");
        }

        // Without types, the legend is left without an adapter, and tourismTypesAdapter stays
        // null.
        if (tourismTypes != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvTypes.setLayoutManager(layoutManager);

            tourismTypesAdapter = new LegendAdapter(tourismTypes, this, this);
            binding.rvTypes.setAdapter(tourismTypesAdapter);
        }
    }

    // builds the WHERE clause for the selected districts and tourism types
    public String buildSiteQuery() {

        String district = "";
        String tourismFilter = "";

        // Returns an empty string unless both districts and types are non-empty.
        if (selectedDistricts != null && selectedDistricts.size() > 0) {

            if (tourismTypes != null && tourismTypes.size() > 0) {

                for (int i = 0; i < selectedDistricts.size(); i++) {
                    district = district + "?";
                    if (selectedDistricts.size() - 1 != i) {
                        district = district + ",";
                    }
                }
                district = district + ") and (";

                for (int j = 0; j < tourismTypes.size(); j++) {
                    tourismFilter = tourismFilter + "Tourism_type_id LIKE ?";
                    if (tourismTypes.size() - 1 != j) {
                        tourismFilter = tourismFilter + " OR ";
                    }
                }

                tourismFilter = tourismFilter + ")";
                // With two districts and two types, this yields "site_district_id in (?,?) and
                // (Tourism_type_id LIKE ? OR Tourism_type_id LIKE ?)".
                return "site_district_id in (" + district + tourismFilter;
            }
        }
        return "";
    }

    // values bound to the placeholders of buildSiteQuery, in the same order
    private String[] buildSiteQueryArgs() {

        // With district ids 4 and 7 and type ids 12 and 5, this gives ["4","7","%12%","%5%"]. The
        // %..% wildcards match substrings, so "%1%" also matches "12". An empty array is returned
        // under the same condition that gives an empty clause.
        List<String> args = new ArrayList<>();
        if (selectedDistricts != null && selectedDistricts.size() > 0
                && tourismTypes != null && tourismTypes.size() > 0) {
            for (int i = 0; i < selectedDistricts.size(); i++) {
                args.add(String.valueOf(((Districts) selectedDistricts.get(i)).getDisttId()));
            }
            for (int j = 0; j < tourismTypes.size(); j++) {
                args.add("%" + ((TourismTypes) tourismTypes.get(j)).getAttrMainId() + "%");
            }
        }
        return args.toArray(new String[0]);
    }

    public void setupBinding() {
        // Inflates the layout and assigns binding. Every later view access depends on this running
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_view);
        viewModel = new CallbackPresenter(this);
        viewModel.setListener(this);
        // The presenter is exposed to the layout as spotsData, and this activity receives its
        // callbacks.
        binding.setSpotsData(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        binding.tvBack.setOnClickListener(this);
        binding.llListview.setOnClickListener(this);
        binding.llMapview.setOnClickListener(this);
    }

    public void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The fragment comes from the inflated layout; getMapAsync later calls onMapReady, which
        // performs the first marker draw.
        mapFragment.getMapAsync(this);
    }
}
