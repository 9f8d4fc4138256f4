/*
 * Lets the user pick tourism types from the locally stored TourismTypes and passes them, sorted,
 * together with the district list from the launching intent, to SitesListActivity. onCreate fills
 * the list from the store. If the store is empty it shows a progress dialog and requests a
 * structure sync, and the result comes back through SyncPresenter to onSuccess or onError.
 * onTypeClick toggles each type's selected flag and keeps selectedTypes and the "all" checkbox in
 * step, while selectAllTypes selects or clears every type at once. isProceeding blocks a second
 * launch until onResume.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orm.SugarRecord;
import app.ui.adapter.DistrictSimpleAdapter;
import app.core.watcher.TourismTypeCheckedListener;
import app.core.watcher.TourismTypeSearchWatcher;
import app.callback.BoolCallback;
import app.databinding.SelectionListBinding;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.util.AppUtil;
import app.core.util.RecyclerItemClickListener;
import app.core.presenter.SyncPresenter;
import app.sort.AttractionCatComparator;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TourismTypeActivity extends TDCPActivity implements SyncPresenter.ResultCallback, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerItemClickListener.OnItemClickListener, BoolCallback {

    public SyncPresenter viewModel;
    public SelectionListBinding binding;
    public ArrayList<Object> tourismTypes = new ArrayList<>();
    public ArrayList<Object> searchResults = new ArrayList<>();
    public ArrayList<Object> selectedTypes = new ArrayList<>();
    /**
     * Taken from the "districts" intent extra and passed on unchanged; it is null when the extra
     * is absent.
     */
    public ArrayList<Object> districts;
    public DistrictSimpleAdapter typesAdapter;
    public DistrictSimpleAdapter searchAdapter;
    /**
     * Decides whether onTypeClick reads and writes searchAdapter or typesAdapter.
     */
    public boolean isSearching;
    /**
     * Kept true normally, and set false only around programmatic changes to cbAll, so the checked
     * listener applies select-all to user taps only.
     */
    public boolean selectAllOnCheck = true;
    /**
     * Set when SitesListActivity is started, and cleared in onResume.
     */
    public boolean isProceeding = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        setupBinding();
        readIntentExtras();
        AppUtil.startServerDataSyncIfEmpty(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        // The refresh gesture is disabled in setupBinding, and onRefresh does nothing.
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.tvProceed.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TourismTypeSearchWatcher(this));
        binding.cbAll.setOnCheckedChangeListener(new TourismTypeCheckedListener(this));

        tourismTypes = new ArrayList<>();
        tourismTypes.addAll(SugarRecord.listAll(TourismTypes.class));
        if(tourismTypes.size()>0) {
            setListVisibility(false);
            typesAdapter = new DistrictSimpleAdapter(tourismTypes, this);
            binding.recyclerView.setAdapter(typesAdapter);
        } else {
            // Nothing stored yet: show progress and fetch the types from the server
            SyncPresenter presenter = this.viewModel;
            AppUtil.hideKeyboard((Activity) presenter.context);
            presenter.progressDialog = new ProgressDialog(presenter.context);
            presenter.progressDialog.setMessage("Getting tourism type...");
            presenter.progressDialog.setIndeterminate(false);
            presenter.progressDialog.setMax(100);
            presenter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            presenter.progressDialog.setCancelable(false);
            presenter.progressDialog.show();
            // Request code 10001 and the presenter go to ApiCallback, so the response is delivered
            // through the presenter rather than directly to this activity.
            new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(presenter.context)).enqueue(new ApiCallback<>(presenter, 10001, presenter.context));
        }
    }

    @Override
    public void onTypeClick(View view, int position) {

        ArrayList<Object> tmpTypes;
        if (isSearching) {
            tmpTypes = searchAdapter.items;
        } else {
            tmpTypes = typesAdapter.items;
        }

        // Example: with 4 of 5 types selected, selecting the fifth makes selectedTypes size 5,
        // equal to tourismTypes, so cbAll becomes checked. Only the sizes are compared, not the
        // contents.
        if (((TourismTypes) tmpTypes.get(position)).isSelected()) {
            // Unticking "all" must not fire its listener's select-all logic
            if (binding.cbAll.isChecked()) {
                selectAllOnCheck = false;
                binding.cbAll.setChecked(false);
                selectAllOnCheck = true;
            }
            ((TourismTypes) tmpTypes.get(position)).setSelected(false);
            // remove uses equals and drops only the first matching entry.
            selectedTypes.remove(tmpTypes.get(position));
        } else {
            ((TourismTypes) tmpTypes.get(position)).setSelected(true);
            selectedTypes.add(tmpTypes.get(position));
            if (tourismTypes!=null && selectedTypes!=null && selectedTypes.size()==tourismTypes.size()) {
                selectAllOnCheck = false;
                binding.cbAll.setChecked(true);
                selectAllOnCheck = true;
            }
        }

        // The same list goes back into the adapter and field, and notifyDataSetChanged redraws the
        // check marks.
        if (isSearching) {
            searchAdapter.items = tmpTypes;
            searchAdapter.notifyDataSetChanged();
            searchResults  = tmpTypes;
        } else {
            typesAdapter.items = tmpTypes;
            typesAdapter.notifyDataSetChanged();
            tourismTypes  = tmpTypes;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_proceed:
                if (isProceeding==false) {
                    List<SitesFound> sites = SugarRecord.listAll(SitesFound.class);
                    // With no stored SitesFound rows, a retry dialog is offered instead of moving
                    // on.
                    if (sites!=null && sites.size()>0) {
                        if (selectedTypes!=null && selectedTypes.size()>0) {
                            isProceeding = true;
                            // Sorted with AttractionCatComparator before it is passed on, so
                            // SitesListActivity receives them in that order.
                            Collections.sort(selectedTypes,new AttractionCatComparator());
                            Intent sitesList = new Intent(this, SitesListActivity.class);
                            // Both ArrayLists go through the Serializable extra overload;
                            // districts may be null here.
                            sitesList.putExtra("districts", districts);
                            sitesList.putExtra("sites_type", selectedTypes);
                            startActivity(sitesList);
                        } else {
                            AppUtil.showSnackbar(binding.rlSearch, "Please select any tourism type to proceed.");
                        }
                    } else {
                        AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_site_error), this);
                    }
                }
                break;
        }
    }

    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_tourism_type);
        viewModel = new SyncPresenter(this);
        viewModel.listener = this;
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Binds the given adapter to the list and asks it to redraw.
     */
    public final void setAdapter(DistrictSimpleAdapter districtpickerAdapter, boolean tourismType) {
        binding.recyclerView.setAdapter(districtpickerAdapter);
        districtpickerAdapter.notifyDataSetChanged();
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(binding.rlSearch,message);
    }

    @Override
    public void onToggle(boolean status) {
        if (status) {
            Intent syncService = new Intent(this, GetServerDataService.class);
            startService(syncService);
        } else {
            AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_site_error), this);
        }
    }

    @Override
    public void onRefresh() {

    }

    public void selectAllTypes(boolean checkStatus) {

        // A fresh list replaces the old selection, and the search text is cleared before the full
        // list is rebuilt.
        selectedTypes = new ArrayList<>();
        binding.etSearch.setText("");

        if (!checkStatus) {
            for (int i=0; i<tourismTypes.size(); i++) {
                ((TourismTypes) tourismTypes.get(i)).setSelected(false);
            }
        } else {
            for (int i=0; i<tourismTypes.size(); i++) {
                ((TourismTypes) tourismTypes.get(i)).setSelected(true);
            }
            // Every type is added, so selectedTypes.size() equals tourismTypes.size(), the test
            // onTypeClick uses for the "all" state.
            selectedTypes.addAll(tourismTypes);
        }
        refreshList();
    }

    public final void refreshList() {
        if(tourismTypes.size()>0) {
            setListVisibility(false);
            // A new adapter is built each time over the current tourismTypes; an empty list shows
            // tvNoData instead.
            typesAdapter = new DistrictSimpleAdapter(tourismTypes, this);
            binding.recyclerView.setAdapter(typesAdapter);
        } else {
            setListVisibility(true);
        }
    }

    @Override
    public void onError(ServerResponse response) {
        if (binding.swipeRefreshLayout!= null)
            binding.swipeRefreshLayout.setRefreshing(false);
        showSnackbar(response.getMessage());
    }

    public final void setListVisibility(boolean isEmpty) {
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // Also stops the refresh indicator, whichever state is shown.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent!=null) {
            // Unchecked cast of the serialized extra; it stays null if the extra was never put.
            districts = (ArrayList<Object>) getIntent().getSerializableExtra("districts");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtil.hideKeyboardForView(this, binding.etSearch);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // After a sync, the selection is reset and the list is reloaded from the store.
        if (binding.swipeRefreshLayout!= null)
            binding.swipeRefreshLayout.setRefreshing(false);

        binding.cbAll.setChecked(false);
        selectedTypes = new ArrayList<>();
        tourismTypes = new ArrayList<>();
        tourismTypes.addAll(SugarRecord.listAll(TourismTypes.class));
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.mi_home)
        {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen allows Proceed to launch SitesListActivity again.
        isProceeding = false;
    }
}
