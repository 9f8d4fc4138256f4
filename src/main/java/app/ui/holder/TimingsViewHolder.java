/*
 * Holder for an opening-times row: the constructor finds the day and time views, and bind shows a
 * Timings entry's working days and work time, ignoring any other data.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Timings;

public class TimingsViewHolder {
    public Timings timing;
    public TextView dayView;
    public TextView timeView;

    public TimingsViewHolder(Context context, View itemView) {

        dayView = itemView.findViewById(R.id.tv_day);
        timeView = itemView.findViewById(R.id.tv_time);
    }

    public void bind(Object data) {

        if (data instanceof Timings) {
            timing = (Timings) data;

            dayView.setText(timing.getWorkingDays());
            timeView.setText(timing.getWorkTime());
        }
    }
}
