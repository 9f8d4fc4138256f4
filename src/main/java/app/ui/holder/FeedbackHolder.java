/*
 * Fills one feedback row with the reviewer name, optional remarks, a star rating and a relative
 * "ago" label. bind hides the remarks and ago views when their data is missing, and sets zero
 * stars for a blank rating. The ago label comes from parsing the creation timestamp to
 * milliseconds. getAgo then buckets the elapsed time into seconds, minutes, hours or "Yesterday",
 * and otherwise falls back to a reformatted date.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.feedbacklist.Feedback;
import app.core.util.AppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackHolder extends BaseViewHolder {

    /**
     * Millisecond sizes of each unit, used by getAgo to bucket and divide the elapsed time.
     */
    private static final long SECOND_MILLIS = 1000L;
    private static final long MINUTE_MILLIS = 60000L;
    private static final long HOUR_MILLIS = 3600000L;
    private static final long DAY_MILLIS = 86400000L;

    public Feedback feedback;
    public TextView nameView, agoView, remarksView;
    public RatingBar ratingBar;

    public FeedbackHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initViews(View itemView) {
        LinearLayout rootLayout = itemView.findViewById(R.id.ll_root);
        nameView = itemView.findViewById(R.id.tv_name);
        agoView = itemView.findViewById(R.id.tv_ago);
        remarksView = itemView.findViewById(R.id.tv_feedback);
        ratingBar = itemView.findViewById(R.id.ratingbar);
    }

    /**
     * Ignores any object that is not a Feedback, leaving the row's views as they were.
     */
    public void bind(Object object, int pos) {
        if (object instanceof Feedback) {
            feedback = (Feedback) object;
            nameView.setText(feedback.getmName());
            if (feedback.getRemarks() != null && !feedback.getRemarks().equalsIgnoreCase("")) {
                remarksView.setVisibility(View.VISIBLE);
                remarksView.setText(feedback.getRemarks());
            } else
                remarksView.setVisibility(View.GONE);

            if (feedback.getRatings() != null && !feedback.getRatings().equalsIgnoreCase(""))
                ratingBar.setRating(Float.parseFloat(feedback.getRatings()));
            else
                ratingBar.setRating(0);

            // time stays 0 when the timestamp is null, empty or unparsable, and 0 hides the ago
            // view below. SimpleDateFormat parses in the device's default time zone.
            long time = 0L;
            if (feedback.getCreatedAt() != null && !feedback.getCreatedAt().equalsIgnoreCase("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(feedback.getCreatedAt());
                    if (date != null)
                        time = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (time > 0) {
                agoView.setVisibility(View.VISIBLE);
                // The fallback label is the same timestamp reformatted into month, day and 12-hour
                // time with AM or PM. getAgo returns it for ages of two days or more.
                String ago = AppUtil.reformatDate("yyyy-MM-dd kk:mm:ss", "MMM d, hh:mm a", feedback.getCreatedAt());
                agoView.setText(getAgo(time, ago));
            } else
                agoView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first bucket the age fits. For example, 90,000 ms is under an hour, so 90000 /
     * 60000 gives "1 min ago". Any exception returns an empty label.
     */
    private String getAgo(long time, String ago) {
        try {
            long now = System.currentTimeMillis();
            // elapsed time counted in whole seconds, expressed in milliseconds
            final long diff = (now / SECOND_MILLIS - time / SECOND_MILLIS) * SECOND_MILLIS;
            // A creation time later than the device clock gives a fixed "1 min ago" rather than a
            // negative count.
            if (diff < 0) {
                return "1 min ago";
            } else if (diff < MINUTE_MILLIS) {
                return String.format("%d " + "sec ago", (diff / SECOND_MILLIS));
            } else if (diff < 60 * MINUTE_MILLIS) {
                return String.format("%d " + "min ago", (diff / MINUTE_MILLIS));
            } else if (diff < 24 * HOUR_MILLIS) {
                long times = diff / HOUR_MILLIS;
                return String.format(("%d " + (times > 1 ? "hours ago" : "hour ago")), times);
            } else if (diff < 7 * DAY_MILLIS) {
                // Integer division makes 1 day cover ages from 24 up to 48 hours, shown as
                // "Yesterday". Ages of 2 to 6 days use the formatted date.
                long times = diff / DAY_MILLIS;
                if (times == 1) {
                    return "Yesterday";
                } else {
                    return ago;
                }

            }
        } catch (Exception e) {
            return "";
        }
        return ago;
    }
}
