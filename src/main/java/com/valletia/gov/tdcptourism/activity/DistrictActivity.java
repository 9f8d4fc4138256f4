/*
 * Shows the locally stored districts and tourism types so the user can pick some of each, then
 * passes the sorted picks to SitesListActivity. onCreate builds the views and starts LoadDataTask,
 * which reads both Sugar tables off the main thread. If no districts are stored, it asks the
 * server to sync, with this activity registered as the presenter's listener, and onSuccess later
 * reloads both tables. Selection lives in two places that are kept in step: the selected flag on
 * each Districts or TourismTypes object, and the selectedDistricts and selectedTourismTypes lists.
 * isSearching decides whether a tap edits the full district list or the filtered one.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;

import app.core.watcher.DistrictCheckedListener;
import app.core.watcher.DistrictGridSearchWatcher;
import app.ui.adapter.DistrictAdapter;
import app.ui.adapter.TourismAdapter;
import app.callback.IntListener;
import app.sort.AttractionCatComparator;
import app.sort.DistrictNameComparator;
import app.databinding.DestinationSearchBinding;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.presenter.ProgressSyncPresenter;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;
import java.util.Collections;

public class DistrictActivity extends TDCPActivity
        implements ProgressSyncPresenter.ResultCallback, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        IntListener {

    /**
     * districts holds every loaded district and filteredDistricts holds the matches for the
     * current search, drawing on the same objects; allTourismTypes stays null until a load
     * finishes, so the type click listener and setupTourismTypes must not run before that.
     */
    private ArrayList<Object> districts = new ArrayList<>(), filteredDistricts = new ArrayList<>(), selectedDistricts = new ArrayList<>(),
            selectedTourismTypes = new ArrayList<>(), allTourismTypes = null;


    private DestinationSearchBinding binding;
    private SearchView searchView;
    private ProgressSyncPresenter progressHelper;
    private DistrictAdapter searchAdapter, districtAdapter;
    private TourismAdapter tourismTypeAdapter;
    /**
     * True only while the search text is non-empty; toggleDistrictSelection uses it to choose the
     * adapter whose list indices match the tapped position.
     */
    private boolean isSearching;
    public boolean selectAllOnCheck = true;

    /**
     * Flips the tapped type's flag and adds or removes the same object in selectedTourismTypes, so
     * the flag and the list agree; the whole adapter is then redrawn rather than a single row.
     */
    private IntListener tourismTypeClickListener = new IntListener() {
        @Override
        public void onIndexSelected(int position) {
            if (((TourismTypes) allTourismTypes.get(position)).isSelected()) {
                ((TourismTypes) allTourismTypes.get(position)).setSelected(false);
                selectedTourismTypes.remove(allTourismTypes.get(position));
            } else {
                ((TourismTypes) allTourismTypes.get(position)).setSelected(true);
                selectedTourismTypes.add(allTourismTypes.get(position));
            }
            tourismTypeAdapter.items = allTourismTypes;
            tourismTypeAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Position is an index into whichever adapter is showing, so a tap during a search edits the
     * filtered list; the flag is set on the shared Districts object, so it also shows once the
     * full list is back.
     */
    void toggleDistrictSelection(int position) {
        ArrayList<Object> items = (isSearching ? searchAdapter : districtAdapter).items;
        if (((Districts) items.get(position)).isSelected()) {
            // Unselecting any district means not all are selected, so the select-all image and
            // checkbox go back to gray, but only if they were green.
            if (binding.selectAllImg.getTag().toString().equalsIgnoreCase("select_all_green")) {
                // selectAllOnCheck is lowered only around the programmatic setChecked call and
                // raised again right after, so code reading it can tell this change apart from a
                // user tap.
                selectAllOnCheck = false;
                binding.cbAll.setChecked(false);
                binding.selectAllImg.setImageResource(R.drawable.select_all_gray);
                binding.selectAllImg.setTag("select_all_gray");
                selectAllOnCheck = true;
            }
            ((Districts) items.get(position)).setSelected(false);
            selectedDistricts.remove(items.get(position));
        } else {
            ((Districts) items.get(position)).setSelected(true);
            selectedDistricts.add(items.get(position));
            //if all districts are selected or checked tick box
            if (districts != null && selectedDistricts != null && selectedDistricts.size() == districts.size()) {
                selectAllOnCheck = false;
                binding.selectAllImg.setImageResource(R.drawable.select_all_green);
                binding.selectAllImg.setTag("select_all_green");
                binding.cbAll.setChecked(true);
                selectAllOnCheck = true;
            }
        }
        // Writes the edited list back to the adapter it came from and redraws it, keeping
        // filteredDistricts or districts pointing at the list that is on screen.
        if (isSearching) {
            searchAdapter.items = items;
            searchAdapter.notifyDataSetChanged();
            filteredDistricts = items;
        } else {
            districtAdapter.items = items;
            districtAdapter.notifyDataSetChanged();
            districts = items;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        // Must run before the listener setup below, because it creates the binding those lines
        // use.
        setupViews();
        AppUtil.startServerDataSyncIfEmpty(this);
        // Districts are laid out in a grid three columns wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.tvProceed.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new DistrictGridSearchWatcher(this));
        binding.cbAll.setOnCheckedChangeListener(new DistrictCheckedListener(this));
        // The image's tag string records its state: a gray tag selects every district and turns it
        // green; any other tag, null included, deselects all and turns it gray.
        binding.selectAllImg.setOnClickListener(view -> {
            boolean isSelected = true;
            if (binding.selectAllImg.getTag() != null && binding.selectAllImg.getTag().toString().equals("select_all_gray")) {
                binding.selectAllImg.setImageResource(R.drawable.select_all_green);
                binding.selectAllImg.setTag("select_all_green");
            } else {
                isSelected = false;
                binding.selectAllImg.setImageResource(R.drawable.select_all_gray);
                binding.selectAllImg.setTag("select_all_gray");
            }
            selectAllDistricts(isSelected);
        });
        // Loading starts last, so every listener is attached before data arrives.
        new LoadDataTask().execute();
    }

    void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_district);

        progressHelper = new ProgressSyncPresenter(this);
        progressHelper.listener = this;
        binding.setViewModel(progressHelper);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.swipeRefreshLayout.setEnabled(false);
    }

    /**
     * The String type parameters carry only a status text, which onPostExecute ignores.
     */
    private class LoadDataTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progressHelper.showProgress("Getting districts...", 100);

        }

        @Override
        protected String doInBackground(String... params) {
            // These fields are filled on the background thread and read in onPostExecute, which
            // runs on the main thread after doInBackground returns.
            districts = new ArrayList<>();
            districts.addAll(SugarRecord.listAll(Districts.class));

            allTourismTypes = new ArrayList<>();
            allTourismTypes.addAll(SugarRecord.listAll(TourismTypes.class));
            return "Fetched successfully";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressHelper.progressDialog != null) {
                progressHelper.progressDialog.dismiss();
            }
            // An empty districts table is treated as no sync yet, so a server request replaces the
            // adapter setup.
            if (districts.size() > 0) {
                showEmptyView(false);
                binding.totalDestination.setText("select destination(" + districts.size() + ")");
                districtAdapter = new DistrictAdapter(districts, DistrictActivity.this, DistrictActivity.this);
                binding.recyclerView.setAdapter(districtAdapter);
                // Tourism types are set up here when districts exist locally, and by onSuccess
                // after a server sync.
                setupTourismTypes();
            } else {
                // nothing stored locally yet, fetch the districts from the server
                ProgressSyncPresenter presenter = progressHelper;
                AppUtil.hideKeyboard((Activity) presenter.context);
                presenter.showProgress("Getting districts...", 100);
                // ApiCallback is given the presenter, whose listener is this activity, together
                // with request code 10001, so the outcome returns through onSuccess or onError.
                new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(presenter.context))
                        .enqueue(new ApiCallback<>(presenter, 10001, presenter.context));
            }
        }
    }

    @Override
    public void onIndexSelected(int position) {
        toggleDistrictSelection(position);
    }

    /**
     * Does nothing until districtAdapter exists, so a tap on select-all before loading finishes is
     * ignored. A new selectedDistricts list is built instead of editing the old one, then
     * updateDistrictList rebuilds the adapter so every cell shows its new flag.
     */
    public void selectAllDistricts(boolean isSelected) {
        if (districtAdapter != null) {
            selectedDistricts = new ArrayList<>();
            binding.etSearch.setText("");
            if (!isSelected) {
                for (int i = 0; i < districts.size(); i++) {
                    ((Districts) districts.get(i)).setSelected(false);
                }
            } else {
                for (int i = 0; i < districts.size(); i++) {
                    ((Districts) districts.get(i)).setSelected(true);
                }
                selectedDistricts.addAll(districts);
            }
            this.updateDistrictList();
        }
    }

    @Override
    public void onError(ServerResponse serverResponse) {
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMessage(serverResponse.getMessage());
    }

    /**
     * Left empty because swipe-to-refresh is disabled in setupViews.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onSuccess(ServerResponse data) {
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        binding.cbAll.setChecked(false);
        selectedDistricts = new ArrayList<>();
        districts = new ArrayList<>();
        districts.addAll(SugarRecord.listAll(Districts.class));
        updateDistrictList();
        allTourismTypes = new ArrayList<>(SugarRecord.listAll(TourismTypes.class));
        // Re-running setupTourismTypes marks every type as selected again.
        setupTourismTypes();
    }

    /**
     * Builds a fresh adapter each time instead of updating the old one, so the grid always
     * reflects the current districts list; an empty list shows the no-data text.
     */
    private void updateDistrictList() {

        if (districts.size() > 0) {
            showEmptyView(false);
            binding.totalDestination.setText("select destination (" + districts.size() + ")");
            districtAdapter = new DistrictAdapter(districts, DistrictActivity.this, DistrictActivity.this);
            binding.recyclerView.setAdapter(districtAdapter);
        } else {
            showEmptyView(true);
        }
    }

    /**
     * Switches between the grid and the no-data text, and also stops the refresh spinner.
     */
    private void showEmptyView(boolean showEmptyView) {
        binding.recyclerView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    void showMessage(String message) {
        AppUtil.showSnackbar(binding.rootLayout, message);
    }

    /**
     * Proceeding needs at least one district and one tourism type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_proceed:
                if (selectedDistricts != null && selectedDistricts.size() > 0) {
                    if (selectedTourismTypes != null && selectedTourismTypes.size() > 0) {
                        // Both lists are sorted in place, so the order they keep here changes too.
                        Collections.sort(selectedDistricts, new DistrictNameComparator());
                        Collections.sort(selectedTourismTypes, new AttractionCatComparator());
                        Intent intent = new Intent(this, SitesListActivity.class);
                        // ArrayList<Object> matches the Serializable overload of putExtra, so
                        // every element must be serializable for the Intent to be delivered.
                        intent.putExtra("districts", selectedDistricts);
                        intent.putExtra("sites_type", selectedTourismTypes);
                        intent.putExtra("sites_type_all", allTourismTypes);
                        startActivity(intent);
                    } else {
                        AppUtil.showSnackbar(binding.rootLayout, "Please select any tourism type to proceed.");
                    }
                } else {
                    AppUtil.showSnackbar(binding.rootLayout, "Please select any district to proceed.");

                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Each change to the toolbar search text runs filterDistricts. Returning false from both
        // callbacks leaves the SearchView's default handling in place.
        searchView = (SearchView) menu.findItem(R.id.mi_search).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String q) {
                filterDistricts(q);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens SlidingHomeActivity. The item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(DistrictActivity.this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard left open by the search box.
        AppUtil.hideKeyboardForView(this, binding.etSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every type starts selected. With 4 types stored, selectedTourismTypes holds all 4, so the
     * proceed check on types passes unless the user deselects them. With none stored, the type row
     * is hidden.
     */
    private void setupTourismTypes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTypes.setLayoutManager(linearLayoutManager);
        if (allTourismTypes.size() > 0) {
            selectedTourismTypes = new ArrayList<>();
            for (int i = 0; i < allTourismTypes.size(); i++) {
                ((TourismTypes) allTourismTypes.get(i)).setSelected(true);
                selectedTourismTypes.add(allTourismTypes.get(i));
            }
            tourismTypeAdapter = new TourismAdapter(allTourismTypes, DistrictActivity.this, tourismTypeClickListener);
            binding.recyclerViewTypes.setAdapter(tourismTypeAdapter);
        } else {
            binding.recyclerViewTypes.setVisibility(View.GONE);
        }
    }

    /**
     * Matches districts whose names contain the text, ignoring case. For "nor", a name such as
     * "Northern" matches. filteredDistricts is cleared in place and a new searchAdapter is built
     * on each call.
     */
    public void filterDistricts(String searchText) {
        int textLength = searchText.length();
        filteredDistricts.clear();

        for (int i = 0; i < districts.size(); i++) {
            if (((Districts) this.districts.get(i)).getDistrictName().toLowerCase().contains(searchText.toLowerCase())) {
                this.filteredDistricts.add(this.districts.get(i));
            }
        }
        RecyclerView.Adapter adapter;
        RecyclerView recyclerView;

        // Empty text matches every district, but this branch shows districtAdapter again and
        // clears isSearching, so taps go back to the full list.
        if (textLength != 0) {
            if (filteredDistricts != null && filteredDistricts.size() > 0) {
                showEmptyView(false);
            } else {
                showEmptyView(true);
            }
            searchAdapter = new DistrictAdapter(this.filteredDistricts, DistrictActivity.this, this);
            isSearching = true;
            adapter = searchAdapter;
            // Returns early if the views are not built yet.
            if (binding == null) return;
            recyclerView = binding.recyclerView;

        } else {
            isSearching = false;
            if (districts.size() > 0) {
                showEmptyView(false);
            } else {
                showEmptyView(true);
            }
            adapter = districtAdapter;
            if (binding == null) return;
            recyclerView = binding.recyclerView;
        }
        // adapter is null if the search runs before LoadDataTask has built districtAdapter. In
        // that case nothing is attached.
        if (recyclerView == null || adapter == null) return;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
