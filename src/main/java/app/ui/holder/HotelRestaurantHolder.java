/*
 * Holds the serial, name and phone views of a hotel or restaurant row, and reports taps on its
 * root layout as an index to an IntListener.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import app.callback.IntListener;

public class HotelRestaurantHolder extends BaseViewHolder {

    public TextView serialView, nameView, phoneView;
    public LinearLayout rootLayout;
    public HotelRestaurant restaurant;

    public int position;
    public IntListener listener;

    public HotelRestaurantHolder(Context context, View itemView, IntListener listener) {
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
     * A tap calls the listener with the position field. Nothing in this class assigns it, so the
     * reported value is whatever a caller stored there, 0 by default.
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
     * Only the root layout gets this holder as its click listener.
     */
    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
