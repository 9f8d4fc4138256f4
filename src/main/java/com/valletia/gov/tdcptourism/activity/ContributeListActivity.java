/*
 * Shows the member's contributed images. They are fetched through ContributionsPresenter when the
 * network is up, and read from the stored ContributeImages table otherwise. A successful fetch
 * rewrites that table, so the offline path shows whatever the last fetch saved. Every outcome,
 * errors included, ends in showContributions, which rebuilds the adapter and switches between the
 * list and the no-data text. The add button starts ContributeImageActivity with request code 1000,
 * and isAddingImage blocks a second launch until that result comes back.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orm.SugarRecord;

import app.callback.IntListener;
import app.core.presenter.ContributionsPresenter;
import app.core.util.AppUtil;
import app.databinding.SuggestedBaseBinding;
import app.ui.adapter.ContributeImagesAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.contributelist.ContributeImages;
import com.valletia.gov.tdcptourism.api.response.contributelist.ContributeListResponse;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;

/**
 * Lists the images the member contributed, from the server when there is network and from the
 * stored copy otherwise, and launches ContributeImageActivity.
 */
public class ContributeListActivity extends TDCPActivity implements ContributionsPresenter.ContributionsCallback,
        IntListener, View.OnClickListener {

    /**
     * Replaced as a whole by showContributions, never appended to.
     */
    public ArrayList<Object> contributions = new ArrayList<>();
    public ContributeImagesAdapter adapter;
    public ContributionsPresenter presenter;
    public SuggestedBaseBinding binding;
    /**
     * Guards against launching ContributeImageActivity twice before the first returns.
     */
    public boolean isAddingImage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contibute_images);
        presenter = new ContributionsPresenter(this);
        presenter.callback = this;
        binding.setPlaceData(presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.tvSuggestPlace.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadContributions();
    }

    /**
     * Offline, no request is sent and the stored rows are shown directly.
     */
    public void loadContributions() {
        if (AppUtil.isNetworkAvailable(this))
            presenter.loadContributions();
        else
            showContributions(new ArrayList<>(SugarRecord.listAll(ContributeImages.class)));
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // The presenter's success reply is read as a ContributeListResponse.
        ContributeListResponse contributeListResponse = (ContributeListResponse) response;
        // The status is compared case-insensitively; any other status shows an empty list together
        // with the server's message.
        if (response.getStatus().equalsIgnoreCase("success")) {
            // Each level of the nested reply is checked. If any level is missing, an empty list is
            // shown and the stored table is left as it was.
            if (contributeListResponse.getData() != null && contributeListResponse.getData().getResponsedata() != null
                    && contributeListResponse.getData().getResponsedata().getContributeImages() != null) {
                // The fetched list replaces the stored one, so an offline open shows the latest.
                SugarRecord.deleteAll(ContributeImages.class);
                // saveInTx stores all the fetched rows in one transaction.
                SugarRecord.saveInTx(contributeListResponse.getData().getResponsedata().getContributeImages());
                showContributions(new ArrayList<>(contributeListResponse.getData().getResponsedata().getContributeImages()));
            } else {
                showContributions(new ArrayList<>());
            }
        } else {
            showContributions(new ArrayList<>());
            showSnackbar(response.getMessage());
        }
    }

    @Override
    public void onError(ServerResponse response) {
        // A failed request shows an empty list, not the stored rows.
        showContributions(new ArrayList<>());
        showSnackbar(response.getMessage());
    }

    public void showContributions(ArrayList<Object> items) {
        contributions = items;
        // For example, three items show the list, hide the no-data text and set the heading to
        // "contributed images(3)".
        boolean empty = contributions.size() == 0;
        binding.llData.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvSuggestCount.setText("contributed images(" + contributions.size() + ")");
        // A new adapter is built for every list rather than updating the old one.
        adapter = new ContributeImagesAdapter(contributions, this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    public void showSnackbar(String message) {
        AppUtil.showSnackbar(binding.llRoot, message);
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_suggest_place) {
            if (!isAddingImage) {
                isAddingImage = true;
                startActivityForResult(new Intent(this, ContributeImageActivity.class), 1000);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is reset for any result code, cancel included, so the add button works again.
        if (requestCode == 1000) {
            isAddingImage = false;
            // Reloaded only when an image was sent and the network is available.
            if (resultCode == RESULT_OK && AppUtil.isNetworkAvailable(this)) {
                presenter.loadContributions();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The shared home menu is used with its search item hidden.
        menu.findItem(R.id.mi_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_home) {
            // The home item opens SlidingHomeActivity; super still handles the item afterwards.
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
