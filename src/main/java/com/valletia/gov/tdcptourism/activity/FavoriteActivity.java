/*
 * Shows the member's bookmarks in a swipe-to-refresh list. BookmarkPresenter fetches them when the
 * network is up, and the stored Bookmarks rows are shown when it is not or when the fetch fails.
 * Every path ends in showBookmarks, which rebuilds the adapter and toggles the empty text. Every
 * path also stops the refresh spinner.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Refreshable;
import app.core.presenter.BookmarkPresenter;
import app.core.util.AppUtil;
import app.databinding.ListingBinding;
import app.ui.adapter.BookmarkAdapter;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.BookmarkResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the member's favourites: from the server when the network is up (request code 10010,
 * which replaces the Bookmarks table), else the stored ones.
 */
public class FavoriteActivity extends TDCPActivity implements BookmarkPresenter.BookmarkListener, Refreshable, View.OnClickListener {

    public ListingBinding binding;
    public BookmarkPresenter presenter;
    public BookmarkAdapter adapter;
    public ArrayList<Object> bookmarks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_favorite);
        presenter = new BookmarkPresenter(this);
        presenter.listener = this;
        binding.setModel(presenter);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.ivIcon.setOnClickListener(this);
        // A swipe reload passes false, so the swipe spinner is the only indicator; the first load
        // in onCreate passes true.
        binding.swipeRefresh.setOnRefreshListener(() -> loadBookmarks(false));
        loadBookmarks(true);
    }

    public void loadBookmarks(boolean showProgress) {
        if (AppUtil.isNetworkAvailable(this)) {
            presenter.loadBookmarks(showProgress);
        } else {
            // No presenter callback will arrive offline, so the spinner is stopped here.
            binding.swipeRefresh.setRefreshing(false);
            showBookmarks(SugarRecord.listAll(Bookmarks.class));
        }
    }

    public void showBookmarks(List<?> list) {
        // Copied into a list of Object, the type the adapter takes.
        bookmarks = new ArrayList<>(list);
        adapter = new BookmarkAdapter(bookmarks, this);
        // Registers this activity so a row can call refreshBookmarks.
        adapter.listener = this;
        binding.rvList.setAdapter(adapter);
        binding.tvEmpty.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBookmarksLoaded(BookmarkResponse response) {
        binding.swipeRefresh.setRefreshing(false);
        showBookmarks(response.getData().getResponsedata().getBookmarks());
    }

    @Override
    public void onError(ServerResponse response) {
        binding.swipeRefresh.setRefreshing(false);
        AppUtil.showSnackbar(binding.llEmpty, response.getMessage());
        // A failed fetch falls back to the stored bookmarks, after the error message.
        showBookmarks(SugarRecord.listAll(Bookmarks.class));
    }

    /**
     * Called by a row's eye icon before the site detail opens; nothing here needs refreshing.
     */
    @Override
    public void refreshBookmarks() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_close) {
            finish();
        }
    }
}
