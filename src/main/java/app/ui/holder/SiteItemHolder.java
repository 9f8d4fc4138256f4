/*
 * Site row, not a RecyclerView holder: the constructor finds the root layout and name text and
 * makes the root clickable only when a callback is given, bind stores the site and its position
 * and shows the name, and a tap returns that position through onResult.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.IntCallback;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

public class SiteItemHolder implements View.OnClickListener {
    public SitesFound site;
    public TextView nameView;
    public LinearLayout rootLayout;
    public IntCallback listener;
    public int position;

    public SiteItemHolder(Context context, View itemView, IntCallback listener) {

        rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);

        if (listener != null) {
            this.listener = listener;
            rootLayout.setOnClickListener(this);
        }
    }

    /**
     * Data that is not a SitesFound leaves the previous site, position and text in place.
     */
    public void bind(Object data, int position) {

        if (data instanceof SitesFound) {
            this.position = position;
            this.site = (SitesFound) data;
            nameView.setText(site.getNameOfSite());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                if (listener != null) {
                    listener.onResult(position);
                }
                break;
        }
    }
}
