package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletia.gov.tdcptourism.fragment.FeedbackFragment;

/**
 * Loads the next page when the list is scrolled to its end; this only works when the instance is a
 * FeedbackScrollListener.
 */
public abstract class PaginationScrollListener extends RecyclerView.s {

    public LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.e();
        int totalItemCount = layoutManager.j();
        int firstVisibleItemPosition = layoutManager.Q();
        // The loading flag blocks repeat requests while one is running, and the last-page flag
        // stops paging.
        if (!((FeedbackFragment.FeedbackScrollListener) this).fragment.isLoading && !((FeedbackFragment.FeedbackScrollListener) this).fragment.isLastPage) {
            // Fires when the last item is visible and at least 10 items exist, so short first
            // pages never trigger paging.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= 10) {
                ((FeedbackFragment.FeedbackScrollListener) this).fragment.isLoading = true;
                ((FeedbackFragment.FeedbackScrollListener) this).fragment.currentPage++;
                ((FeedbackFragment.FeedbackScrollListener) this).fragment.offset+=((FeedbackFragment.FeedbackScrollListener) this).fragment.limit;
                ((FeedbackFragment.FeedbackScrollListener) this).fragment.fetchFeedback();

            }
        }
    }

}
