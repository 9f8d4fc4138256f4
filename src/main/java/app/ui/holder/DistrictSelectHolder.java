/*
 * Selectable district row: initViews, run from the base constructor, finds the title, count,
 * checkbox, arrow and image views, and a tap anywhere on the root reports the stored position
 * through the listener. The constructor also loads the first stored Images record through Sugar
 * ORM into a public field for the binding code; district, position and the view contents are set
 * elsewhere.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orm.SugarRecord;

import app.callback.IntListener;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.Images;

public class DistrictSelectHolder extends BaseViewHolder {
    public Districts district;
    public TextView titleView;
    public TextView countView;
    public CheckBox checkBox;
    public RelativeLayout rootLayout;
    public IntListener listener;
    public ImageView arrowIcon;
    public Images images;
    public ImageView imageView;
    public Context hostContext;
    public int position;

    public DistrictSelectHolder(Context context, View itemView, IntListener listener) {
        super(context, itemView);
        this.hostContext = context;

        this.listener = listener;
        // A database query made once for each holder created, on the thread that constructs it.
        this.images = SugarRecord.first(Images.class);
    }

    @Override
    public void initViews(View itemView) {
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        countView = (TextView) itemView.findViewById(R.id.tv_count);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        arrowIcon = (ImageView) itemView.findViewById(R.id.select_arrow);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    /**
     * Only the root layout registers this listener, so rl_root is the only id that reaches the
     * switch; position is 0 until set.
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
