/*
 * Holder for a district row, not a RecyclerView holder: the constructor finds the root layout and
 * name text, bind stores the district and its position and shows the name, and a tap on the root
 * passes that stored position to the IntCallback.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.IntCallback;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;

public class DistrictHolder implements View.OnClickListener {
    public Districts district;
    public TextView nameView;
    public LinearLayout rootLayout;
    public IntCallback listener;
    public int position;

    public DistrictHolder(Context context, View itemView, IntCallback listener) {

        rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);

        // With a null callback the root gets no click listener, so the row stays inert.
        if (listener != null) {
            this.listener = listener;
            rootLayout.setOnClickListener(this);
        }
    }

    /**
     * Data that is not a Districts leaves the district and position from the previous bind
     * unchanged.
     */
    public void bind(Object data, int position) {

        if (data instanceof Districts) {
            this.position = position;
            this.district = (Districts) data;

            nameView.setText(district.getDistrictName());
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
