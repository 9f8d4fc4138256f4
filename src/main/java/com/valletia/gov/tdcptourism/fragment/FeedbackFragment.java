/*
 * A paged list of visitor feedback for one site. onActivityCreated sets up the layout manager and
 * scroll listener and reads SiteDetail. initAdapter then resets the paging state, makes a fresh
 * adapter and fetches the first page. Each request sends the site id, offset and limit with
 * request code 10012, and results arrive in onSuccess or onError. The scroll listener asks for
 * another page only while isLoading and isLastPage are both false. A loading footer row marks that
 * more pages may follow.
 */
package com.valletia.gov.tdcptourism.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.databinding.ProgressListBaseBinding;
import app.pagination.PaginationScrollListener;
import app.ui.adapter.FeedbackAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.feedbacklist.FeedbackListResponse;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;

import java.util.ArrayList;
import java.util.Map;

public class FeedbackFragment extends Fragment implements ServerResponseListener {

    public ProgressListBaseBinding binding;
    public View rootView;

    public SiteDetail siteDetail;
    /**
     * Handed to the adapter and replaced with a new list on every initAdapter.
     */
    public ArrayList<Object> feedbackList = new ArrayList<>();
    public FeedbackAdapter adapter;

    /**
     * offset is always set from currentPage as (currentPage - 1) * limit. limit also decides
     * whether a page counts as full.
     */
    public int offset = 0;
    public int limit = 10;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int currentPage = 1;

    public FeedbackFragment() {
        // Required empty public constructor
    }

    public void fetchFeedback() {
        try {
            // A failure while building or sending the request, for example site info being null,
            // ends in the catch and shows a toast.
            Map<String, String> params = AppUtil.getRequestParams(getActivity());
            params.put("site_id", siteDetail.getInfo().getSiteId());
            params.put("offset", offset + "");
            params.put("limit", limit + "");
            // The callback carries request code 10012, which onSuccess checks before reading the
            // result.
            new ApiClient().apiService.feedbackListing(AppUtil.getApiHeaders(), params).enqueue(new ApiCallback<>(this, 10012, getActivity()));
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The scroll listener needs only the layout manager, so it can be set before the arguments
        // are read.
        initRecyclerView();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            siteDetail = (SiteDetail) bundle.getSerializable("site_detail");
        }
        // Without a SiteDetail, no adapter is set and no request is made.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
            rootView = binding.getRoot();
        }

        return rootView;
    }

    //region ===================== PAGE ADAPTER VIEWS =====================

    @Override
    public void onError(ServerResponse response) {
        // The progress bar is hidden for a failure on any page, the first included.
        binding.progressBar.setVisibility(View.GONE);
        // A failed later page takes its footer and page number back, so the next scroll asks again.
        if (currentPage != 1) {
            adapter.removeLoadingFooter();
            currentPage -= 1;
        }
        isLoading = false;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        binding.progressBar.setVisibility(View.GONE);
        // Responses carrying other request codes are ignored here.
        if (response.getRequestCode() == 10012) {
            FeedbackListResponse feedback = (FeedbackListResponse) response;
            // The status is compared case-insensitively with "success"; any other status adds no
            // rows.
            if (feedback.getStatus().equalsIgnoreCase("success")) {
                ArrayList<Object> items = new ArrayList<>();
                // A null list becomes an empty one, which addFeedbackItems treats as the last
                // page.
                if (feedback.getData().getResponsedata().getFeedbackList() != null) {
                    items.addAll(feedback.getData().getResponsedata().getFeedbackList());
                }
                addFeedbackItems(items);
            }
        }
    }

    public void addFeedbackItems(ArrayList<Object> items) {
        // The footer added after the previous page is dropped before new rows go in; the first
        // page has none.
        if (currentPage != 1) adapter.removeLoadingFooter();

        if (items != null && items.size() > 0) {
            adapter.addItems(items);
            // A full page, for example 10 rows at limit 10, may have more behind it, so the footer
            // returns. A short page of 7 marks the end. A total of exactly 10 needs one more empty
            // fetch to reach the last page.
            if (items.size() >= limit) adapter.addLoadingFooter();
            else {
                adapter.removeLoadingFooter();
                isLastPage = true;
            }
        } else isLastPage = true;
        isLoading = false;
        // The empty message shows once the adapter holds no rows at all.
        toggleEmptyState(adapter.getItemCount() <= 0);
    }

    public final void toggleEmptyState(boolean empty) {
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The progress bar is hidden in both states.
        binding.progressBar.setVisibility(View.GONE);
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // A view kept from the back stack still holds the previous scroll listener.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {

            @Override
            public void loadMoreItems() {
                // Set before the request so the listener does not ask again until a result
                // arrives.
                isLoading = true;
                // Page n starts at offset (n - 1) * limit, so page 2 asks for rows 10-19.
                currentPage += 1;
                offset = (currentPage - 1) * limit;
                fetchFeedback();
            }

            @Override
            public boolean isLastPage() {
                // Read on each scroll, so a short or empty page stops further requests.
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    public void initAdapter() {
        if (siteDetail != null) {
            // The list starts again from its first page.
            currentPage = 1;
            offset = 0;
            isLastPage = false;
            isLoading = false;
            // A new list and adapter, rather than clearing the old ones, so rows from a previous
            // view are not kept.
            feedbackList = new ArrayList<>();
            adapter = new FeedbackAdapter(feedbackList, getActivity());
            binding.recyclerView.setAdapter(adapter);
            fetchFeedback();
        }
    }
    //endregion
}
