/*
 * Hotel or restaurant row: initViews, called by the base constructor, finds the serial, name and
 * phone text views and the root layout; setListeners makes the root clickable; a tap reports the
 * stored position through the listener. hotelRestaurant and position are set by the binding code,
 * not here.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;

public class HotelRestaurantViewHolder extends BaseViewHolder {
    public HotelRestaurant hotelRestaurant;
    public TextView serialView;
    public TextView nameView;
    public TextView phoneView;
    public IntListener listener;
    public LinearLayout rootLayout;
    public int position;

    public HotelRestaurantViewHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.listener = listener;
    }

    @Override
    public void initViews(View itemView) {
        serialView = (TextView) itemView.findViewById(R.id.tv_sr);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        phoneView = (TextView) itemView.findViewById(R.id.tv_phone_no);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                // The index sent is the last value written to position, or 0 if it was never set.
                listener.onIndexSelected(position);
                break;
        }
    }

    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
