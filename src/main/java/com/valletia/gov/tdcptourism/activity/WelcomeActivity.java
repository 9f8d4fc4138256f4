/*
 * Welcome screen: binds activity_welcome to a ProfileUpdatePrompt presenter that calls back into
 * this activity, and replaces back navigation with an exit confirmation.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.TripOptionsBaseBinding;
import app.core.util.AppUtil;
import app.core.presenter.ProfileUpdatePrompt;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

public class WelcomeActivity extends TDCPActivity implements ProfileUpdatePrompt.ProfileUpdateCallback{

    public TripOptionsBaseBinding binding;
    public ProfileUpdatePrompt presenter;


    @Override
    public void onBackPressed() {
        AppUtil.showDialogWithMessage(this, "Are you sure you want to exit?");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);

        setupViews();
    }
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        // The callback is set before binding, so the presenter can reach the activity from the
        // first bound event.
        presenter = new ProfileUpdatePrompt(this);
        presenter.setCallback(this);
        binding.setViewModel(presenter);

    }
}
