/*
 * Hosts the dashboard screen, whose layout is bound to a ProfileUpdatePrompt view model.
 * onCreateView creates the prompt once and registers this fragment as its callback.
 * onActivityCreated reads the "is_guest" preference to decide on the fourth navigation item.
 * onResume needs the prompt, so it relies on onCreateView having already built it.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.core.presenter.ProfileUpdatePrompt;
import app.core.util.PreferenceUtil;
import app.databinding.BottomNavBaseBinding;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;

public class DashboardFragment extends Fragment implements ProfileUpdatePrompt.ProfileUpdateCallback {

    public BottomNavBaseBinding binding;
    public View rootView;

    /**
     * Built only while null, so one instance serves every view of this fragment object.
     */
    public ProfileUpdatePrompt updatePrompt;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only non-guests get the fourth item made visible. Nothing here hides it, so for guests
        // the layout's own visibility stays.
        if (!PreferenceUtil.getBoolean(getActivity(), "is_guest")) {
            binding.fourthNavItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SlidingHomeActivity) getActivity()).ignoreResult();
        // Cleared each time the fragment comes back to the foreground, so the prompt counts as not
        // showing again.
        updatePrompt.promptShowing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
            rootView = binding.getRoot();
        }

        if (updatePrompt == null) {
            // Created once together with the kept binding, so the callback and the binding's view
            // model need setting only here.
            updatePrompt = new ProfileUpdatePrompt(getContext());
            updatePrompt.setCallback(this);
            binding.setViewModel(updatePrompt);
        }

        return rootView;
    }
}
