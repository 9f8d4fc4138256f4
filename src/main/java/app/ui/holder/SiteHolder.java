/*
 * Holds a site list row with a clickable card and a title, and reports a tap on the card to the
 * given IntListener, passing the holder's stored position.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

public class SiteHolder extends BaseViewHolder {

    public CardView rootCard;
    public TextView titleText;
    public IntListener listener;
    public SitesFound site;
    public int position;

    public SiteHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener=listener;
    }

    @Override
    public void initViews(View view) {
        rootCard=view.findViewById(R.id.rl_root);
        titleText=view.findViewById(R.id.tv_title);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_root:
                // Reports the position field, so whoever fills the row must set position first; if
                // it is never set, the default value 0 is reported.
                listener.onIndexSelected(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListeners() {
        rootCard.setOnClickListener(this);
    }
}
