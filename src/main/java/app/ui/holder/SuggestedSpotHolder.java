/*
 * Row for a suggested spot: initViews, called from the base constructor, finds the serial, name,
 * location and status text views and the root layout; setListeners makes the root clickable; a tap
 * reports the stored position through the listener. spot and position are public fields the
 * binding code fills, and nothing here writes to the text views.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedSpot;

public class SuggestedSpotHolder extends BaseViewHolder {
    public SuggestedSpot spot;
    public TextView serialView;
    public TextView nameView;
    public TextView locationView;
    public TextView statusView;
    public IntListener listener;
    public LinearLayout rootLayout;
    public int position;
    public Context hostContext;

    public SuggestedSpotHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        // hostContext mirrors the constructor argument, which the base constructor also stores.
        this.hostContext = context;
        this.listener = listener;
    }

    /**
     * The base constructor runs this before this class's field initializers, so these fields must
     * keep having no initializer expressions, or the views found here would be reset to null.
     */
    @Override
    public void initViews(View itemView) {
        serialView = (TextView) itemView.findViewById(R.id.tv_sr);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        locationView = (TextView) itemView.findViewById(R.id.tv_location);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                listener.onIndexSelected(position);
                break;
        }
    }

    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
