/*
 * Loads the notification list, shows it in a pull-to-refresh list and shows an empty text when
 * there is nothing to list. loadNotifications picks the data source: with a network it asks the
 * presenter, which answers through onNotifications or onError, and offline it reads the stored
 * Notifications rows at once. Every path ends in showNotifications, which rebuilds the adapter
 * from a fresh copy of the list. The EventBus listener is added in onCreate and removed in
 * onDestroy, and pushes reach onUpdate through it. The shared "click" preference guard is reset on
 * entry and after every returning activity.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.presenter.NotificationsPresenter;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.databinding.SwipeListBindingBase;
import app.event.EventBus;
import app.event.EventType;
import app.event.UpdateAction;
import app.event.UpdateListener;
import app.ui.adapter.NotificationAdapter;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.notification.NotificationResponse;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the notifications: from the server when the network is up (request code 10006, cached in
 * the Notifications table), else the stored ones. A push received while this screen is on top
 * reloads the list through EventBus.
 */
public class NotificationActivity extends TDCPActivity implements NotificationsPresenter.NotificationsCallback, UpdateListener {

    public SwipeListBindingBase binding;
    public NotificationsPresenter presenter;
    public NotificationAdapter adapter;
    public ArrayList<Object> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_notifications);
        presenter = new NotificationsPresenter(this);
        presenter.callback = this;
        binding.setViewModel(presenter);

        binding.swipeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A pull refresh reloads without the progress dialog; the spinner is stopped by whichever
        // path answers.
        binding.swipeRefresh.setOnRefreshListener(() -> loadNotifications(false));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Clearing the guard on entry means a guard left set elsewhere cannot block opening images
        // on this screen.
        PreferenceUtil.putBoolean(this, false, "click");
        // This registration is paired with the removal in onDestroy, so that a finished screen no
        // longer receives reloads.
        EventBus.getInstance().addListener(EventType.UPDATE_NOTIFICATIONS, this);
        // Only the first load passes true and shows the presenter's progress dialog.
        loadNotifications(true);
    }

    public void loadNotifications(boolean showProgress) {
        if (AppUtil.isNetworkAvailable(this)) {
            presenter.loadNotifications(showProgress);
        } else {
            // The presenter is not called offline, so this path has to stop the refresh spinner
            // itself.
            binding.swipeRefresh.setRefreshing(false);
            showNotifications(SugarRecord.listAll(Notifications.class));
        }
    }

    public void showNotifications(List<?> list) {
        // Each call copies the list into a new ArrayList and builds a new adapter instead of
        // updating the old one. An empty list leaves the list blank and shows the empty text.
        notifications = new ArrayList<>(list);
        adapter = new NotificationAdapter(notifications, this);
        binding.swipeList.setAdapter(adapter);
        binding.emptyText.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNotifications(NotificationResponse response) {
        binding.swipeRefresh.setRefreshing(false);
        // The server list is shown as it arrives; the getter chain needs data and responseData to
        // be present in the reply.
        showNotifications(response.getData().getResponsedata().getNotifications());
    }

    @Override
    public void onError(ServerResponse response) {
        binding.swipeRefresh.setRefreshing(false);
        // The server message is shown first, and then the stored notifications are listed so the
        // screen is not left empty.
        AppUtil.showSnackbar(binding.listLayout, response.getMessage());
        showNotifications(SugarRecord.listAll(Notifications.class));
    }

    /**
     * Fired by MyFirebaseMessagingService, possibly off the main thread.
     */
    @Override
    public void onUpdate(EventType event, UpdateAction action, Bundle params) {
        // The reload touches views, so it is moved onto the UI thread whatever thread fired the
        // event.
        runOnUiThread(() -> loadNotifications(false));
    }

    /**
     * The image holders set the "click" guard before opening the gallery (request code 1001);
     * it is released here so another image can be opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard is cleared for every request and result code, including a cancelled result.
        PreferenceUtil.putBoolean(this, false, "click");
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy(), so no update can reach this screen
        // while it is being destroyed.
        EventBus.getInstance().removeListener(EventType.UPDATE_NOTIFICATIONS, this);
        super.onDestroy();
    }
}
