/*
 * Bookmark row that, when its eye icon is tapped, first asks bookmarkHelper to refresh bookmarks
 * and then opens SiteDetailActivity for the bookmarked site, closing the host if it is a
 * FavoriteActivity. bookmark and bookmarkHelper are public and must be assigned by the binding
 * code before a tap; a tap with no bookmark does nothing.
 */
package app.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.Refreshable;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.FavoriteActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;

public class FavoriteHolder extends BaseViewHolder {
    public Bookmarks bookmark;
    public TextView numberView;
    public TextView typeView;
    public TextView titleView;
    public ImageView eyeIcon;
    public RelativeLayout rootLayout;
    public Context hostContext;

    public Refreshable bookmarkHelper;

    public FavoriteHolder(Context context, View itemView) {
        super(context, itemView);
        this.hostContext = context;
    }

    @Override
    public void initViews(View itemView) {
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        eyeIcon = (ImageView) itemView.findViewById(R.id.iv_eye);
        numberView = (TextView) itemView.findViewById(R.id.tv_number);
        typeView = (TextView) itemView.findViewById(R.id.tv_attraction_type);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                if (bookmark != null) {

                    // Precondition: bookmarkHelper must be assigned whenever bookmark is, since it
                    // is called here without a null check.
                    bookmarkHelper.refreshBookmarks();

                    Intent intent = new Intent(hostContext, SiteDetailActivity.class);

                    // The detail screen receives the site id and name under the keys "site_id" and
                    // "site_name".
                    intent.putExtra("site_id", bookmark.getVisitingSiteId());
                    intent.putExtra("site_name", bookmark.getNameOfSite());
                    hostContext.startActivity(intent);

                    // Finishing the favourites screen after the launch removes it from the back
                    // stack, so going back from the detail screen does not return to it.
                    if (hostContext instanceof FavoriteActivity) {
                        ((FavoriteActivity) hostContext).finish();
                    }
                }
                break;
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        eyeIcon.setOnClickListener(this);
    }
}
