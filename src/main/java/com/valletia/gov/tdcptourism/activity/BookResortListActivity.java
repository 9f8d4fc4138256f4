/*
 * Shows the resort sites that have booking enabled, read from the local SugarRecord store, as a
 * list or as map markers, filters them by name, and sends a booking request for a chosen site.
 * About 200 ms after onCreate, FetchSitesTask reads the store; if nothing is stored it asks the
 * presenter to load sites, and the presenter's onSitesLoaded or onError callback finishes the job.
 * The sites and filteredSites lists, switched by isFiltering, are shared by the list adapter, the
 * map markers and the booking dialog, so a row index always refers to whichever list is on screen.
 * Markers can only be drawn once onMapReady has stored the map.
 */
package com.valletia.gov.tdcptourism.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orm.SugarRecord;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.presenter.SiteListPresenter;
import app.core.util.AppUtil;
import app.core.watcher.SearchTextWatcher;
import app.callback.BoolCallback;
import app.callback.IntListener;
import app.databinding.SearchBaseBinding;
import app.ui.adapter.LegendListAdapter;
import app.ui.adapter.ResortAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * One activity receives every callback: presenter results (onSitesLoaded, onError), row picks
 * (onIndexSelected), the retry choice (onToggle), map readiness and clicks on the legend and
 * list/map tabs.
 */
public class BookResortListActivity extends TDCPActivity implements
        SiteListPresenter.SiteListCallback, SwipeRefreshLayout.OnRefreshListener, IntListener, BoolCallback,
        OnMapReadyCallback, View.OnClickListener {
    /**
     * sites is replaced with a new list on each load, while filteredSites is one list that
     * filterSites clears and refills for each query.
     */
    public ArrayList<Object> sites = new ArrayList<>(), filteredSites = new ArrayList<>();
    public ArrayList<Object> tourismTypes = null;
    public GoogleMap googleMap = null;
    public SiteListPresenter presenter;
    public SearchBaseBinding binding;
    public LatLng selectedLatLng = null;
    /**
     * isFiltering is true only while the query is non-empty; isMapMode records which pane
     * setMapMode last showed.
     */
    public boolean isFiltering, isMapMode;
    public ResortAdapter siteAdapter, filteredAdapter;
    public Date fromDate,toDate;
    /**
     * A single date picker serves both date fields, and these flags decide which field its result
     * goes to.
     */
    public boolean pickingFromDate = false, pickingToDate = false;
    public SearchView searchView;
    public Dialog bookingDialog;

    /**
     * Set when the booking dialog opens and read when the booking is sent; if the row isn't a
     * SitesFound it keeps its earlier value.
     */
    public String selectedSiteId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        initViews();
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this));

        // The local fetch starts 200 ms after creation, in a one-shot timer whose onTick does
        // nothing.
        new CountDownTimer(200, 200) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                new FetchSitesTask().execute();
            }
        }.start();
    }
    public void initViews() {
        // Get the binding object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_resort);

        // Initialize Presenter and set on binding.
        presenter = new SiteListPresenter(this);
        presenter.callback = this;
        binding.setSearchData(presenter);

        // Initialize RecyclerView using LayoutManager type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.swipeRefresh.setOnRefreshListener(this);

        // onclick listeners
        binding.ivLegend.setOnClickListener(this);

        // Initialize toolbar.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Disable swipe refresh.
        binding.swipeRefresh.setEnabled(false);
        binding.llListview.setOnClickListener(this);
        binding.llMapview.setOnClickListener(this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * Runs the local database query off the UI thread and shows a progress dialog while it runs;
     * only the work done in onPostExecute touches views.
     */
    public class FetchSitesTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            // Display progress for a while.
            presenter.showProgress(
                    "Getting sites...", 100);
        }

        @Override
        public String doInBackground(String... params) {
            // A new list is assigned rather than clearing the old one, so an adapter built on the
            // previous list keeps its own data.
            sites = new ArrayList<>();
            sites.addAll(SugarRecord.find(SitesFound.class, "is_booking_enabled=?", "1"));
            return "Fetched successfully";
        }

        @Override
        public void onPostExecute(String result) {
            // Dismiss progress.
            if (presenter.progressDialog != null) {
                presenter.progressDialog.dismiss();
            }
            // An empty store is not shown as empty yet: loadSites is called, and its result
            // arrives in onSitesLoaded or onError.
            if (sites.size() > 0) {
                setEmptyState(false);
                siteAdapter = new ResortAdapter(sites, BookResortListActivity.this, BookResortListActivity.this);
                binding.recyclerView.setAdapter(siteAdapter);
            } else {
                // Load sites if list is empty.
                presenter.loadSites();
            }
        }
    }

    /**
     * Plots one marker for each site in the list currently shown, then centres the camera on the
     * last site plotted. onClick calls it only when googleMap is already set.
     */
    public void drawSiteMarkers() {
        //Clear existing markers.
        googleMap.clear();

        // The local copy shadows the sites field, so filterSites can change the field lists
        // without affecting the loop.
        ArrayList<Object> sites = null;
        if (isFiltering)
            sites = new ArrayList<>(filteredSites);
        else
            sites = new ArrayList<>(this.sites);

        // If map if ready plot sites markers on map one by one.
        if (googleMap != null) {
            if (sites.size() > 0) {
                for (int index = 0; index < sites.size(); index++) {

                    String location = ((SitesFound) sites.get(index)).getLocation();

                    if (location != null && !location.equalsIgnoreCase("")) {
                        // A location is expected as "latitude,longitude". For example, "12.5,
                        // 77.3" splits into two parts that are trimmed and parsed to LatLng(12.5,
                        // 77.3). Any other number of parts is skipped without a marker.
                        String[] locationArray = location.split(",");
                        if (locationArray.length == 2) {

                            selectedLatLng = new LatLng(
                                    Double.parseDouble(locationArray[0].trim()),
                                    Double.parseDouble(locationArray[1].trim()));
                            // Set google map marker and add into map.
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(selectedLatLng);
                            markerOptions.title(((SitesFound) sites.get(index)).getNameOfSite());
                            markerOptions.icon(AppUtil.getPinIcon((SitesFound) sites.get(index)));
                            // The site object is stored as the marker tag, so a marker can later
                            // be mapped back to its site.
                            googleMap.addMarker(markerOptions)
                                    .setTag(sites.get(index));
                        }
                    }
                }
            }

            // Animate google map at the last plotted site location.
            if (selectedLatLng != null) {
                // selectedLatLng is a field that is never reset, so when this call plots nothing
                // the camera goes back to the last position plotted earlier. The final call leaves
                // the map at zoom level 8 after a 2000 ms animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 8.0F));
                googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(8.0F), 2000, null);
            }
        } else {
            showMessage("Map is not ready and displayed yet!");
        }
    }

    /**
     * Show RecyclerView adapter.
     */
    public final void showAdapter(ResortAdapter adapter) {
        // A null adapter, for example siteAdapter before any sites have loaded, leaves the
        // RecyclerView unchanged.
        if (adapter != null) {
            // Set adapter in RecyclerView.
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public void showLegendDialog(Context context) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(R.layout.dialog_map_legends, false);
        builder.cancelable(true);
        final MaterialDialog dialog = builder.build();
        // The view is found inside the dialog's custom layout and cast to WrappedListView, then
        // used through the ListView type.
        ListView tourismTypeLV = (WrappedListView) dialog.getCustomView().findViewById(R.id.lv_types);

        // The types are loaded once and all start selected. The list is then kept on the activity,
        // so selections made in one opening of the legend still apply the next time it opens.
        if (tourismTypes == null) {
            tourismTypes = new ArrayList<>(SugarRecord.listAll(TourismTypes.class));
            for (int index = 0; index < tourismTypes.size(); index++)
                ((TourismTypes) tourismTypes.get(index)).setSelected(true);
        }

        if (tourismTypes.size() > 0) {
            final LegendListAdapter adapter = new LegendListAdapter(context, tourismTypes);
            tourismTypeLV.setAdapter(adapter);
            // A tap flips the selected flag of that type in place, and the adapter is pointed at
            // the same list and redrawn.
            tourismTypeLV.setOnItemClickListener((parent, view, position, id) -> {
                ((TourismTypes) tourismTypes.get(position)).setSelected(!((TourismTypes) tourismTypes.get(position)).isSelected());
                adapter.items = tourismTypes;
                adapter.notifyDataSetChanged();
            });
        }

        dialog.show();
    }

    /**
     * The response body isn't read: the sites are queried again from the local store, so only
     * stored booking-enabled sites are shown.
     */
    @Override
    public void onSitesLoaded(ServerResponse response) {

        // Hide refresh sign if any.
        if (binding.swipeRefresh != null)
            binding.swipeRefresh.setRefreshing(false);

        // Set global site variable.
        sites = new ArrayList<>();
        // Same query as FetchSitesTask. An empty result here shows the no-data state instead of
        // loading again, which prevents a reload loop.
        sites.addAll(SugarRecord.find(SitesFound.class, "is_booking_enabled=?","1"));

        // Prepare site list adapter.
        if (sites.size() > 0) {
            setEmptyState(false);
            siteAdapter = new ResortAdapter(sites, this, this);
            binding.recyclerView.setAdapter(siteAdapter);
        } else {
            setEmptyState(true);
        }
    }

    /**
     * Show message on UI with given message.
     *
     * @param message
     */
    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.llRoot, message);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs googleMap is null, and switching to the map pane only changes which
        // views are visible.
        this.googleMap = googleMap;
    }

    /**
     * Opens a full-screen booking dialog for the site at the tapped row. Dates and pick flags are
     * reset first, so nothing from an earlier dialog carries over.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onIndexSelected(int index) {
        pickingToDate = false ;
        pickingFromDate = false;
        toDate = null;
        fromDate = null;
        // The dialog isn't cancelable, so the close icon and a successful send are the only ways
        // it is dismissed.
        bookingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        bookingDialog.setCancelable(false);
        bookingDialog.setContentView(R.layout.customedialog);

        Window window = bookingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setBackgroundDrawableResource(R.color.alphaRed);
        }
        TextView tv_send = bookingDialog.findViewById(R.id.btn_send);

        TextView title_dialog = bookingDialog.findViewById(R.id.title_dialog);
        EditText etToDate = bookingDialog.findViewById(R.id.et_to_date);
        EditText etFromDate = bookingDialog.findViewById(R.id.et_from_date);
        EditText et_adult = bookingDialog.findViewById(R.id.et_adult);
        EditText et_child = bookingDialog.findViewById(R.id.et_child);
        ImageView ic_close = bookingDialog.findViewById(R.id.ic_close);


        // The index is read against the list the adapter shows, filteredSites while a search
        // filter is active.
        ArrayList<Object> shownSites = isFiltering ? filteredSites : sites;
        // The row's site name becomes the title and its visiting-site id becomes the one to book.
        if (shownSites.get(index) instanceof SitesFound) {
            title_dialog.setText(((SitesFound) shownSites.get(index)).getNameOfSite());
            selectedSiteId = ((SitesFound) shownSites.get(index)).getVisitingSiteId();
        }
        title_dialog.setSelected(true);

        // The same Calendar sets the picker's start date, then its minimum date, then takes each
        // picked day. calendar.set changes only the date, so every picked date keeps the current
        // time of day.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                BookResortListActivity.this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // The shared picker writes into whichever field the flags point at, then
                    // clears that flag.
                    calendar.set(year, monthOfYear, dayOfMonth);

                    // The from-date field clears the to-date flag, so a picker dismissed without a
                    // choice does not take over the next from-date pick.
                    if (pickingToDate) {
                        toDate = calendar.getTime();
                        // Both dates carry the same time of day, so choosing the same day gives
                        // equal times, after() returns false and the pick is rejected. With from
                        // 10-05-2025, picking 10-05-2025 clears the to-date field, while picking
                        // 11-05-2025 is accepted.
                        if(toDate.after(fromDate)){
                            etToDate.setText(dateFormat.format(calendar.getTime()));
                        }else {
                            toDate = null;
                            etToDate.setText("");
                            Toast.makeText(BookResortListActivity.this,"To date cannot be before or same as From Date",Toast.LENGTH_LONG).show();
                        }
                        pickingToDate = false;
                    } else if (pickingFromDate) {
                        // A new from-date clears any to-date, because the earlier to-date may no
                        // longer come after it.
                        toDate = null;
                        etToDate.setText("");
                        fromDate = calendar.getTime();
                        etFromDate.setText(dateFormat.format(calendar.getTime()));
                        pickingFromDate = false;
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The minimum date is tomorrow, counted from when the dialog opened, so today and past
        // days can't be picked for either field.
        calendar.add(Calendar.DATE,1);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // The picker opens for the to-date only after a from-date exists, which keeps the after()
        // check in the picker from running with a null fromDate.
        etToDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //fromDate is set otherwise show toast to select from date first
                if (fromDate != null) {
                    datePickerDialog.show();
                    pickingToDate = true;
                } else {
                    Toast.makeText(BookResortListActivity.this, "Please select from date first", Toast.LENGTH_LONG).show();
                }
                // Returning false doesn't consume the touch, so the EditText still gets its normal
                // touch handling.
                return false;
            }
        });
        etFromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A to-date pick left open by a cancelled picker gives way to this one.
                pickingToDate = false;
                pickingFromDate = true;
                datePickerDialog.show();
                return false;
            }
        });

        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any flag state left here is cleared when onIndexSelected builds the next dialog.
                pickingToDate = true;
                bookingDialog.dismiss();
            }
        });
        // Checks run in order and show only the first problem: to-date, from-date, adults,
        // children, then whether both counts are zero, then the network. A request is sent only
        // when all of them pass.
        tv_send.setOnClickListener(v -> {
            String adult = et_adult.getText().toString();
            String child = et_child.getText().toString();
            //check if to date and from date is not empty
            if (toDate == null) {
                Toast.makeText(this, "Please select to date", Toast.LENGTH_LONG).show();
            } else if (fromDate == null) {
                Toast.makeText(this, "Please select from date", Toast.LENGTH_LONG).show();
            } else if (adult.isEmpty()) {
                Toast.makeText(this, "Please enter no. of adults", Toast.LENGTH_LONG).show();
            } else if (child.isEmpty()) {
                Toast.makeText(this, "Please enter no. of children", Toast.LENGTH_LONG).show();
            } else if (Integer.parseInt(adult) == 0 && Integer.parseInt(child) == 0) {
                // Reached when both counts parse to zero. For example, adults "0" and children
                // "00" are rejected, while adults "2" with children "0" go on.
                Toast.makeText(this, "Please enter at least one person for booking", Toast.LENGTH_LONG).show();
            } else if (AppUtil.isNetworkAvailable(BookResortListActivity.this)) {
                // Book resort using presenter.
                String siteId = selectedSiteId;
                String adultCount = et_adult.getText().toString();
                String childCount = et_child.getText().toString();
                String departureDate = AppUtil.formatDate(fromDate);
                String returnDate = AppUtil.formatDate(toDate);
                presenter.showProgress("Booking resort...", 100);
                AppUtil.hideKeyboard((Activity) presenter.context);
                // The common request parameters come from AppUtil. member_id is added only when a
                // Profile is stored, taken from the last stored Profile.
                Map<String, String> params = AppUtil.getRequestParams(presenter.context);
                Profile profile = SugarRecord.last(Profile.class);
                if (profile != null) {
                    params.put("member_id", profile.getMemberId());
                }
                params.put("site_id", siteId);
                // These fields were already checked as non-empty, so in this path the "0" default
                // is not used.
                params.put("tourist_adult", adultCount.equalsIgnoreCase("") ? "0" : adultCount);
                params.put("tourist_children", childCount.equalsIgnoreCase("") ? "0" : childCount);
                params.put("departure_date", departureDate);
                params.put("return_date", returnDate);
                // The response goes to the presenter through ApiCallback under request code 10013,
                // not to this activity directly.
                new ApiClient().apiService.bookResort(AppUtil.getApiHeaders(), params).enqueue(new ApiCallback<>(presenter, 10013, presenter.context));
                // The dialog closes as soon as the request is queued, without waiting for the
                // server's answer.
                bookingDialog.dismiss();

            } else
                Toast.makeText(this, "No network available, please check your WiFi or data connection", Toast.LENGTH_SHORT).show();
        });

        bookingDialog.show();
    }

    /**
     * When on, starts GetServerDataService to fetch sites. When off, shows the retry dialog with
     * the no-site message and passes this activity as its callback.
     */
    @Override
    public void onToggle(boolean toggleButtonOn) {
        if (toggleButtonOn) {
            // Start service to get sites from API.
            this.startService(new Intent(this, GetServerDataService.class));
        } else {
            // Show dialog offering to get sites from API.
            AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_site_error), this);
        }
    }

    /**
     * Does nothing; initViews also disables swipe-to-refresh, so this is not triggered by pulling
     * the list.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Show map or list view.
     *
     * @param isMapModeEnabled
     */
    public void setMapMode(boolean isMapModeEnabled) {
        // Shows exactly one of the list and map panes and its indicator view, and sets the
        // selected and pressed states of both tabs to match.
        this.isMapMode = isMapModeEnabled;

        binding.rlListview.setVisibility(isMapModeEnabled ? View.GONE : View.VISIBLE);
        binding.rlMapview.setVisibility(isMapModeEnabled ? View.VISIBLE : View.GONE);

        binding.vListview.setVisibility(isMapModeEnabled ? View.GONE : View.VISIBLE);
        binding.vMapview.setVisibility(isMapModeEnabled ? View.VISIBLE : View.GONE);

        binding.llListview.setSelected(!isMapModeEnabled);
        binding.llMapview.setSelected(isMapModeEnabled);

        binding.llListview.setPressed(!isMapModeEnabled);
        binding.llMapview.setPressed(isMapModeEnabled);

        binding.tvListview.setSelected(!isMapModeEnabled);
        binding.tvMapview.setSelected(isMapModeEnabled);
    }

    /**
     * Stops the refresh indicator and shows the server's message in a snackbar.
     */
    @Override
    public void onError(ServerResponse response) {

        // Hide refresh sign if any.
        if (binding.swipeRefresh != null)
            binding.swipeRefresh.setRefreshing(false);

        showMessage(response.getMessage());
    }

    /**
     * Static entry point used by the search view's text listener; it only calls filterSites on the
     * given activity.
     */
    public static void applySearchQuery(final BookResortListActivity activity, final String query) {
        activity.filterSites(query);
    }

    /**
     * Does a case-insensitive substring match on site names against the full sites list and
     * decides which adapter and which empty state to show.
     */
    public final void filterSites(String query) {
        query = query.toLowerCase();
        int textLength = query.length();

        filteredSites.clear();
        // filteredSites is rebuilt on each call. For example, the query "Bay" becomes "bay" and
        // matches "Blue Bay Resort" but not "Hill View".
        for (int i = 0; i < sites.size(); i++) {
            final String sitename = ((SitesFound) sites.get(i)).getNameOfSite().toLowerCase();
            if (sitename.contains(query))
                filteredSites.add(sites.get(i));
        }

        ResortAdapter adapter = null;
        // An empty query matches every site but is treated as no filter: isFiltering goes false
        // and the original siteAdapter is shown again.
        if (textLength != 0) {
            if (filteredSites != null && filteredSites.size() > 0) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            // A fresh adapter is built on the shared filteredSites list each time the query is
            // non-empty.
            filteredAdapter = new ResortAdapter(filteredSites, this, this);
            adapter = filteredAdapter;
            isFiltering = true;
        } else {
            isFiltering = false;
            if (sites != null && sites.size() > 0) {
                setEmptyState(false);
            } else {
                setEmptyState(true);
            }
            // siteAdapter is null until sites have loaded, and showAdapter then leaves the view
            // unchanged.
            adapter = siteAdapter;
        }
        showAdapter(adapter);
    }

    /**
     * true hides the list and shows the no-data text, false does the reverse; in both cases any
     * refresh indicator stops.
     */
    public final void setEmptyState(boolean status) {
        binding.recyclerView.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(status ? View.VISIBLE : View.GONE);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Tapping the pane that is already showing does nothing.
        switch (v.getId()) {
            case R.id.iv_legend:
                showLegendDialog(this);
                break;

            case R.id.ll_listview:
                if (isMapMode)
                    setMapMode(false);
                break;

            // Markers are drawn only when switching into map mode with the map ready. Sites loaded
            // or filtered while the map is showing are not plotted again until the user switches
            // back to this pane.
            case R.id.ll_mapview:
                if (!isMapMode) {
                    setMapMode(true);

                    // Start mapping if it is ready.
                    if (googleMap != null)
                        drawSiteMarkers();
                }
                break;

            default:
                break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The search item is hidden, but its SearchView below still gets its query listener.
        menu.findItem(R.id.mi_search).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.mi_search);


        searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions(8);
        SearchView.OnQueryTextListener callBackForQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit the search view is iconified if open and the item is collapsed.
                // Returning false leaves default submit handling in place.
                if (!searchView.isIconified())
                    searchView.setIconified(true);
                searchItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every text change, not only on submit.
                BookResortListActivity.applySearchQuery(BookResortListActivity.this, newText);
                return false;
            }


        };
        searchView.setOnQueryTextListener(callBackForQueryTextListener);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemId = item.getItemId();
        // The home item opens SlidingHomeActivity. Every item, including home, is also passed to
        // the superclass, which handles the up button.
        if (iItemId == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard tied to the search field whenever the activity pauses.
        AppUtil.hideKeyboardForView(this, binding.etSearch);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

}
