/*
 * Shows the list of suggested places, loading it from the server when the network is up and from
 * the stored SuggestedSpot rows when it is not. The presenter reports server results through
 * onSuccess and onError, which replace the stored rows and fill the list or switch to the empty
 * view. A button opens AddPlaceActivity for a result, and a successful return reloads the list
 * from the server. setEmptyState switches between the list and the empty-view layout on every
 * path.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;

import app.callback.BoolCallback;
import app.callback.IntListener;
import app.core.presenter.SuggestedPlaceListPresenter;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.databinding.SuggestionBindingBase;
import app.ui.adapter.SuggestedPlaceAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedPlaceResponse;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedSpot;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.service.GetServerDataService;

import java.util.ArrayList;

public class SuggestedPlaceListActivity extends TDCPActivity implements SuggestedPlaceListPresenter.ResultCallback,
        IntListener, BoolCallback, View.OnClickListener {

    /**
     * Holds plain Object entries for the adapter. Both the server path and FetchPlacesTask replace
     * it with a new list rather than adding to it.
     */
    public ArrayList<Object> suggestedPlaces = new ArrayList<>();

    public SuggestedPlaceAdapter adapter;
    public SuggestedPlaceListPresenter viewModel;
    public SuggestionBindingBase binding;
    public Context activityContext;

    /**
     * Every missing level of the response ends in the empty view, and only a non-success status
     * also shows the server message. Example: four spots replace the stored rows with those four,
     * show the list and set the count text to suggested places(4).
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {

        SuggestedPlaceResponse suggestedPlaceResponse = (SuggestedPlaceResponse) serverResponse;
        if (serverResponse.getStatus().equalsIgnoreCase("success")) {

            if (suggestedPlaceResponse.getData() != null) {
                if (suggestedPlaceResponse.getData().getResponseData() != null) {

                    if (suggestedPlaceResponse.getData().getResponseData().getSuggestedSpots() != null) {
                        suggestedPlaces = new ArrayList<>(suggestedPlaceResponse.getData().getResponseData().getSuggestedSpots());
                        // An empty spot list still clears the stored rows, so offline viewing
                        // afterwards also shows the empty view.
                        SugarRecord.deleteAll(SuggestedSpot.class);
                        SugarRecord.saveInTx(suggestedPlaceResponse.getData().getResponseData().getSuggestedSpots());
                        if (suggestedPlaces != null && suggestedPlaces.size() > 0) {
                            setEmptyState(false);
                            adapter = new SuggestedPlaceAdapter(suggestedPlaces, this, this);
                            binding.suggestionList.setAdapter(adapter);
                            binding.tvSuggestCount.setText("suggested places("
                                    + suggestedPlaces.size() + ")");
                        } else {
                            setEmptyState(true);
                            binding.tvSuggestCount.setText("suggested places(0)");
                        }
                    } else {
                        setEmptyState(true);
                    }
                } else {
                    setEmptyState(true);
                }
            } else {
                setEmptyState(true);
            }
        } else {
            setEmptyState(true);
            showSnackbar(serverResponse.getMessage());
        }
    }

    /**
     * Set on the first tap of the add button and cleared when AddPlaceActivity returns with code
     * 1000, so repeated taps before then open only one add screen.
     */
    public boolean isAddingPlace = false;

    /**
     * Setting viewModel.listener to this routes presenter results to onSuccess and onError. This
     * has to happen before the delayed load in onCreate, which uses both viewModel and binding.
     */
    public void initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest_place);
        viewModel = new SuggestedPlaceListPresenter(this);
        viewModel.listener = this;
        binding.setViewModel(viewModel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.suggestionList.setLayoutManager(linearLayoutManager);
        binding.tvSuggestPlace.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The click flag is cleared on every returning result, whatever the request code.
        PreferenceUtil.putBoolean(activityContext, false, "click");

        if (requestCode == 1000) {
            isAddingPlace = false;
            // The list is reloaded only for a successful add while online; otherwise the shown
            // list stays as it was.
            if (resultCode == RESULT_OK) {
                if (AppUtil.isNetworkAvailable(this)) {
                    viewModel.loadSuggestedPlaces();
                }
            }
        }

        if (requestCode == 1001) {
            PreferenceUtil.putBoolean(activityContext, false, "click");
        }
    }

    @Override
    public void onIndexSelected(int i) {

    }

    public void showSnackbar(String error) {
        AppUtil.showSnackbar(binding.countLayout, error);
    }

    /**
     * true starts GetServerDataService; false shows the retry dialog with the no-site message, and
     * its answer comes back here.
     */
    @Override
    public void onToggle(boolean checked) {

        if (checked) {
            startService(new Intent(this, GetServerDataService.class));
        } else {
            AppUtil.showRetryDialog(this, false, getResources().getString(R.string.no_site_error), this);
        }
    }

    @Override
    public void onError(ServerResponse serverResponse) {
        setEmptyState(true);
        showSnackbar(serverResponse.getMessage());
    }

    /**
     * true hides the list and shows the empty view, false does the reverse. The two layouts are
     * never both visible.
     */
    public final void setEmptyState(boolean isEmpty) {
        binding.suggestionLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_suggest_place) {
            if (!isAddingPlace) {
                isAddingPlace = true;
                Intent addPlaceActivity = new Intent(this, AddPlaceActivity.class);
                startActivityForResult(addPlaceActivity, 1000);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        activityContext = this;
        initViews();

        // Waits 200 ms, then picks server or stored data according to the network state at that
        // moment.
        new CountDownTimer(200L, 200L) {
            @Override
            public void onFinish() {
                if (AppUtil.isNetworkAvailable(SuggestedPlaceListActivity.this))
                    viewModel.loadSuggestedPlaces();
                else new FetchPlacesTask().execute();
            }

            @Override
            public void onTick(long l) {

            }
        }.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.mi_home) {
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Reads every stored SuggestedSpot into suggestedPlaces on a background thread. Back on the UI
     * thread it closes the progress dialog opened in onPreExecute and shows the list or the empty
     * view. Unlike the server path, it leaves the count text unchanged.
     */
    public class FetchPlacesTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... params) {

            suggestedPlaces = new ArrayList<>(SugarRecord.listAll(SuggestedSpot.class));
            return "Fetched successfully";
        }

        @Override
        public void onPreExecute() {
            viewModel.showProgress("Getting suggested places...", 100);
        }

        @Override
        public void onPostExecute(String result) {

            ProgressDialog progressDialog = viewModel.progressDialog;
            if (progressDialog != null)
                progressDialog.dismiss();

            if (getSuggestedPlaces(SuggestedPlaceListActivity.this).size() > 0) {
                // false hides the empty view and shows the list, matching the online success
                // path.
                setEmptyState(SuggestedPlaceListActivity.this, false);
                adapter = new SuggestedPlaceAdapter(getSuggestedPlaces(SuggestedPlaceListActivity.this), SuggestedPlaceListActivity.this, SuggestedPlaceListActivity.this);
                binding.suggestionList.setAdapter(adapter);
            } else {
                setEmptyState(SuggestedPlaceListActivity.this, true);
            }
        }
    }

    /**
     * Static accessor that FetchPlacesTask calls with the outer activity to read the current list.
     */
    public static ArrayList getSuggestedPlaces(SuggestedPlaceListActivity suggestedPlaceListActivity) {
        return suggestedPlaceListActivity.suggestedPlaces;
    }

    /**
     * Static wrapper that FetchPlacesTask uses to reach the instance setEmptyState.
     */
    public static void setEmptyState(SuggestedPlaceListActivity suggestedPlaceListActivity, boolean isEmpty) {
        suggestedPlaceListActivity.setEmptyState(isEmpty);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
