/*
 * Tourism-type row: initViews, run from the base constructor, finds the root layout, title and pin
 * icon; setListeners makes the root clickable; a tap reports the stored position through the
 * listener, which the constructor assigns once the base constructor has finished. tourismType and
 * position are filled by the binding code.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

public class TourismTypeViewHolder extends BaseViewHolder {
    public TourismTypes tourismType;
    public TextView titleView;
    public RelativeLayout rootLayout;
    public ImageView pinIcon;
    public IntListener listener;
    public int position;

    public TourismTypeViewHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void initViews(View itemView) {
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        pinIcon = (ImageView) itemView.findViewById(R.id.iv_pin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root:
                // position stays 0 until it is assigned, so an unbound holder reports index 0.
                listener.onIndexSelected(position);
                break;
        }
    }

    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
