/*
 * An edit-profile form. onCreateView inflates the layout once and creates a ProfilePresenter,
 * bound as the layout's model with this fragment as its listener. onActivityCreated pre-fills the
 * fields from the last stored Profile record, attaches the update click and the CNIC formatter,
 * and hands the binding and member id to the presenter. The update button calls submitProfile.
 * Success and error both show the server message in a snackbar and ask SlidingHomeActivity to
 * reload the profile info.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.core.presenter.ProfilePresenter;
import app.core.util.AppUtil;
import app.core.util.FormatTextWatcher;
import app.databinding.ProfileBinding;

import com.orm.SugarRecord;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;

import java.util.HashMap;

public class EditProfileFragment extends Fragment implements ProfilePresenter.ResultCallback, View.OnClickListener {

    public ProfileBinding binding;
    public View rootView;

    public ProfilePresenter presenter;

    /**
     * Stays null when no Profile is stored, and is passed to the presenter as is.
     */
    public String memberId;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the last stored Profile row through Sugar ORM. Null when none has been saved.
        Profile profile = SugarRecord.last(Profile.class);
        if (profile != null) {
            memberId = profile.getMemberId();
            // Null or empty values are skipped, so each field keeps whatever it already shows.
            if (profile.getFullname() != null && !profile.getFullname().
                    equalsIgnoreCase(""))
                binding.etName.setText(profile.getFullname());

            if (profile.getCnic() != null && !profile.getCnic().
                    equalsIgnoreCase(""))
                binding.etCnic.setText(profile.getCnic());

            if (profile.getPhoneNo() != null && !profile.getPhoneNo().
                    equalsIgnoreCase(""))
                binding.etPhone.setText(profile.getPhoneNo());

            if (profile.getEmailUsername() != null && !profile.getEmailUsername().
                    equalsIgnoreCase(""))
                binding.etEmail.setText(profile.getEmailUsername());
        }

        // The fragment itself handles clicks, picking the action by view id in onClick.
        binding.tvUpdate.setOnClickListener(this);

        // Added after the pre-fill, so the CNIC set above has not passed through this watcher.
        binding.etCnic.addTextChangedListener(new FormatTextWatcher(binding.etCnic));

        // The presenter exists here because onCreateView, which creates it, runs before
        // onActivityCreated.
        presenter.setModel(binding, memberId);
    }

    @Override
    public void onError(ServerResponse response) {
        // Handled the same way as onSuccess: message first, then the host reloads the profile.
        showMessage(response.getMessage());
        ((SlidingHomeActivity) getActivity()).loadProfileInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus may sit in any of the four fields, so the keyboard is hidden for each.
        AppUtil.hideKeyboardForView(getActivity(), binding.etEmail);
        AppUtil.hideKeyboardForView(getActivity(), binding.etName);
        AppUtil.hideKeyboardForView(getActivity(), binding.etPhone);
        AppUtil.hideKeyboardForView(getActivity(), binding.etCnic);
    }

    @Override
    public void onResume() {
        // The cast needs SlidingHomeActivity as host, the same call DashboardFragment makes on
        // resume.
        super.onResume();
        ((SlidingHomeActivity) getActivity()).ignoreResult();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
            rootView = binding.getRoot();
        }

        if (presenter == null) {
            presenter = new ProfilePresenter(getActivity());
            presenter.setListener(this);
            binding.setModel(presenter);
        }

        return rootView;
    }

    @Override
    public void onEditClick() {

    }

    @Override
    public void showMessage(String message) {
        AppUtil.showSnackbar(binding.rlRoot, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        showMessage(response.getMessage());
        ((SlidingHomeActivity) getActivity()).loadProfileInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The update view is the only id handled; other clicks do nothing.
            case R.id.tv_update: {
                // Checked and sent by the presenter, which holds this form and member id.
                presenter.submitProfile(new HashMap<>());
                break;
            }
        }
    }
}
