/*
 * Shows a tourist site's activities. Once the host activity exists, it reads a serialized
 * SiteDetail from the fragment arguments under "site_detail" and fills two text views from it. The
 * layout is inflated in onCreateView and kept in binding and rootView, so populateActivities
 * depends on onCreateView having run first. The things-to-do text is rendered as HTML. Attraction
 * types are joined into a plain bulleted list, one per line.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.TextPairBaseBinding;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

public class ActivitiesFragment extends Fragment {

    /**
     * onCreateView inflates only while this is null, so a view rebuilt from the back stack reuses
     * the same tree and the text already filled in.
     */
    public TextPairBaseBinding binding;
    public View rootView;

    public SiteDetail siteDetail;

    public ActivitiesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // If the key is absent the value is null, and populateActivities then leaves both
            // views with their layout text.
            siteDetail = (SiteDetail) bundle.getSerializable("site_detail");
        }
        populateActivities();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activities, container, false);
            rootView = binding.getRoot();
        }

        return rootView;
    }

    public void populateActivities() {
        if (siteDetail != null && siteDetail.getActivities() != null) {

            //things to do paragraph start --> html tags are included
            if (siteDetail.getActivities().getThingsToDo() != null && !siteDetail.getActivities().
                    getThingsToDo().equalsIgnoreCase("")) {
                // One bullet goes in front of the whole HTML string, whatever number of paragraphs
                // it holds.
                binding.thingsToDoText.setText(Html.fromHtml("\u2022 " + siteDetail.getActivities().getThingsToDo()));
            }

            // tourist attraction types list --> html tags are not included
            if (siteDetail.getActivities().getTypesOfTouristAttractions() != null && siteDetail.getActivities().
                    getTypesOfTouristAttractions().size() > 0) {
                // An empty list fails the size check above, so nothing is set. A list such as
                // ["Fort", "Museum"] builds "• Fort\n• Museum\n", with a trailing newline.
                String bulletText = "";
                for (int i = 0; i < siteDetail.getActivities().getTypesOfTouristAttractions().size(); i++) {
                    bulletText = bulletText + "\u2022 " + siteDetail.getActivities().getTypesOfTouristAttractions().get(i) + "\n";
                }
                binding.attractionText.setText(bulletText);
            }
        }
    }
}
