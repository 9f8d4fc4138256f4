/*
 * Row for an "other types" entry: initViews, run from the base constructor, finds the root layout,
 * title and pin icon; setListeners makes the root clickable; a tap reports the stored position to
 * the listener. otherType, position and the title text are filled by the binding code.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;

public class OtherTypesViewHolder extends BaseViewHolder {
    public OtherTypes otherType;
    public TextView titleView;
    public RelativeLayout rootLayout;
    public ImageView pinIcon;
    public IntListener listener;
    public int position;

    public OtherTypesViewHolder(Context context, View itemView, IntListener listener) {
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
                // position is 0 until the binding code assigns it, so an unbound row reports index
                // 0.
                listener.onIndexSelected(position);
                break;
        }
    }

    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);
    }
}
