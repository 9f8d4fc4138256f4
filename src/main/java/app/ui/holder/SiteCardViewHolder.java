/*
 * Card row for a site: initViews finds the CardView and the title text, setListeners makes the
 * card clickable, and a tap passes the stored position to the listener. site, position and the
 * title text are assigned by the binding code.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

public class SiteCardViewHolder extends BaseViewHolder {
    public SitesFound site;
    public TextView titleView;
    public CardView cardView;
    public IntListener listener;
    public int position;

    public SiteCardViewHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void initViews(View itemView) {
        // The card is looked up by the id rl_root, the same id onClick matches, so a tap on the
        // card reaches the listener.
        cardView = (CardView) itemView.findViewById(R.id.rl_root);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root:
                listener.onIndexSelected(position);
                break;
        }
    }

    @Override
    public void setListeners() {
        cardView.setOnClickListener(this);
    }
}
