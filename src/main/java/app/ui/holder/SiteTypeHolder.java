/*
 * Holds the title, pin and root views of a tourism type row, and reports a tap on the root layout
 * to an IntListener as an index.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import app.callback.IntListener;

public class SiteTypeHolder extends BaseViewHolder {

    public TextView titleView;
    public ImageView pinView;
    public RelativeLayout rootLayout;

    public TourismTypes type;
    public int position;
    public IntListener listener;

    public SiteTypeHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void initViews(View itemView) {
        rootLayout = itemView.findViewById(R.id.rl_root);
        titleView = itemView.findViewById(R.id.tv_title);
        pinView = itemView.findViewById(R.id.iv_pin);
    }


    /**
     * Sends the position field to the listener. This class never assigns position or type, so both
     * hold what a caller stored, 0 and null by default.
     */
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
        rootLayout.setOnClickListener(this);
    }
}
