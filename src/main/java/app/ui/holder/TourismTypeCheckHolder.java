/*
 * Shows a tourism type's category name with a checkbox that reflects its selected flag.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

public class TourismTypeCheckHolder extends BaseViewHolder {

    public TextView titleView;
    public CheckBox checkBox;
    public TourismTypes type;

    public TourismTypeCheckHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initViews(View itemView) {
        titleView = itemView.findViewById(R.id.tv_title);
        checkBox = itemView.findViewById(R.id.cb_check);

    }

    /**
     * Anything other than TourismTypes is ignored. The checkbox is set from isSelected on every
     * bind, so a recycled row shows the new item's state.
     */
    public void bind(Object object) {
        if (object instanceof TourismTypes) {
            type = (TourismTypes) object;
            titleView.setText(type.getAttractionCat());
            checkBox.setChecked(type.isSelected());
        }
    }

    /**
     * Both click hooks are empty, so nothing here writes a checkbox change back to type.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListeners() {

    }
}
