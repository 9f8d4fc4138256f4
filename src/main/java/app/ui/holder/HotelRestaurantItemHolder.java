/*
 * Holds the serial, name and phone views of a hotel or restaurant item, and passes taps on its
 * root layout to an IntListener as an index.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import app.callback.IntListener;

public class HotelRestaurantItemHolder extends BaseViewHolder {

    public TextView serialView, nameView, phoneView;
    public LinearLayout rootLayout;
    public HotelRestaurant restaurant;

    public int position;
    public IntListener listener;

    public HotelRestaurantItemHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void initViews(View itemView) {
        serialView = itemView.findViewById(R.id.tv_sr);
        nameView = itemView.findViewById(R.id.tv_name);
        phoneView = itemView.findViewById(R.id.tv_phone_no);
        rootLayout = itemView.findViewById(R.id.ll_root);
    }

    /**
     * Forwards the position field to the listener. This class never writes position, so a tap
     * reports whatever a caller stored, 0 by default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                listener.onIndexSelected(position);
                break;

        }
    }

    /**
     * The root layout is the only view given this holder as its click listener.
     */
    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
