/*
 * Binds a notification into a numbered, striped list row with its scheduled date, title and
 * priority label, and on tap opens a bottom sheet with the full details. bind stores the
 * notification in a field that the click handler later reads to fill the sheet, so bind must run
 * before a tap. Priority "0" hides the label, and "1", "2" and "3" show low, medium and high. When
 * the notification has a comma-separated list of image names, the sheet shows them in an
 * auto-cycling slider.
 */
package app.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NotificationGalleryAdapter;
import app.ui.adapter.NotificationSliderAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;
import com.smarteist.autoimageslider.SliderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NotificationHolder extends BaseViewHolder {

    public TextView numberText, dateText, priorityText, titleText;
    public LinearLayout rootLayout;
    public Context hostContext;
    public Notifications notification;
    /**
     * Built anew on every tap; holds the sheet that was last opened from this row.
     */
    public BottomSheetDialog dialog;

    public NotificationHolder(Context context, View itemView) {
        super(context, itemView);
        hostContext = context;
    }

    @Override
    public void initViews(View view) {
        rootLayout = view.findViewById(R.id.rl_root);
        numberText = view.findViewById(R.id.tv_number);
        dateText = view.findViewById(R.id.tv_date_time);
        priorityText = view.findViewById(R.id.tv_priority);
        titleText = view.findViewById(R.id.tv_title);
    }

    public void bind(Object object, int index) {
        // Anything other than a Notifications object leaves the row as it was.
        if (object != null && object instanceof Notifications) {
            notification = (Notifications) object;
            // Odd indices get a grey background and even ones white, which gives alternating
            // stripes; both branches set a colour, so a reused row never keeps its previous
            // stripe.
            if (index % 2 != 0) {
                rootLayout.setBackgroundColor(Color.parseColor("#efefef"));
            } else {
                rootLayout.setBackgroundColor(Color.WHITE);
            }
            // Shows a 1-based position: the int addition happens before joining the empty string,
            // so index 4 shows "5", not "41".
            numberText.setText(index + 1 + "");
            // Server sends yyyy-MM-dd, shown as dd/MM/yyyy
            String formattedDate = "";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(notification.getScheduleDate());
                // Once the parse succeeds, the same formatter is switched to the display pattern
                // and reused for output.
                format.applyPattern("dd/MM/yyyy");
                formattedDate = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing fails, formattedDate keeps its initial empty value, so the date field
            // goes blank instead of showing the raw server text.
            dateText.setText(formattedDate);
            titleText.setText(notification.getTitle());
            // getPriority must not be null here. Any value other than "0" to "3" leaves the
            // label's visibility, text and colour as an earlier bind set them.
            if (notification.getPriority().equalsIgnoreCase("0")) {
                priorityText.setVisibility(View.GONE);
            } else {
                if (notification.getPriority().equalsIgnoreCase("3")) {
                    priorityText.setVisibility(View.VISIBLE);
                    priorityText.setText("High Priority");
                    priorityText.setTextColor(hostContext.getResources().getColor(R.color.txt_pri_high));
                } else if (notification.getPriority().equalsIgnoreCase("2")) {
                    priorityText.setVisibility(View.VISIBLE);
                    priorityText.setText("Medium Priority");
                    priorityText.setTextColor(hostContext.getResources().getColor(R.color.txt_pri_medium));
                } else if (notification.getPriority().equalsIgnoreCase("1")) {
                    priorityText.setVisibility(View.VISIBLE);
                    priorityText.setText("Low Priority");
                    priorityText.setTextColor(hostContext.getResources().getColor(R.color.txt_pri_low));

                }
            }
        }

    }

    @Override
    public void setListeners() {
        rootLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root:
                // Theme id 0 lets the dialog take its theme from the context, and
                // setCancelable(false) stops back presses and outside touches from dismissing it.
                dialog = new BottomSheetDialog(hostContext, 0);
                dialog.setContentView(R.layout.dialog_notification_detail);
                dialog.setCancelable(false);

                // These lookups search the dialog's own content, so the locals hide the row fields
                // of the same names and change only the sheet.
                TextView titleText = dialog.findViewById(R.id.tv_title);
                TextView priorityText = dialog.findViewById(R.id.tv_priority);
                TextView descriptionText = dialog.findViewById(R.id.tv_description);
                TextView closeText = dialog.findViewById(R.id.tv_close);
                ImageView closeImage = dialog.findViewById(R.id.iv_close);
                RecyclerView galleryRecycle = dialog.findViewById(R.id.rv_gallery);
                SliderView imageSlider = dialog.findViewById(R.id.imageSlider);
                CardView card = dialog.findViewById(R.id.cv_slider);
                if (descriptionText != null) {
                    descriptionText.setMovementMethod(new ScrollingMovementMethod());
                }
                // While a finger is down on the description, the parent is told not to intercept
                // touches, so vertical drags scroll the text and do not drag the sheet; the
                // request is lifted on up or cancel. Returning false still lets the text view
                // handle the event itself.
                descriptionText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if ((event.getAction() == MotionEvent.ACTION_UP)
                                || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });
                // Without a bound notification the sheet opens showing its layout defaults.
                if (notification != null) {
                    titleText.setText(notification.getTitle());
                    descriptionText.setText(notification.getDescription());
                    // Uses the same priority mapping as the row, but here the colour goes on the
                    // label background, not the text.
                    if (notification.getPriority().equalsIgnoreCase("0")) {
                        priorityText.setVisibility(View.GONE);
                    } else {
                        if (notification.getPriority().equalsIgnoreCase("3")) {
                            priorityText.setVisibility(View.VISIBLE);
                            priorityText.setText("High Priority");
                            priorityText.setBackgroundColor(hostContext.getResources().getColor(R.color.txt_pri_high));
                        } else if (notification.getPriority().equalsIgnoreCase("2")) {
                            priorityText.setVisibility(View.VISIBLE);
                            priorityText.setText("Medium Priority");
                            priorityText.setBackgroundColor(hostContext.getResources().getColor(R.color.txt_pri_medium));
                        } else if (notification.getPriority().equalsIgnoreCase("1")) {
                            priorityText.setVisibility(View.VISIBLE);
                            priorityText.setText("Low Priority");
                            priorityText.setBackgroundColor(hostContext.getResources().getColor(R.color.txt_pri_low));

                        }
                    }
                    // Images appear only in the slider card: the horizontal gallery list is given
                    // a layout manager and an adapter but stays hidden in both branches.
                    if (notification.getImages() != null && !notification.getImages().equalsIgnoreCase("")) {
                        card.setVisibility(View.VISIBLE);
                        galleryRecycle.setVisibility(View.GONE);
                        galleryRecycle.setLayoutManager(new LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false));
                        // Names are split on commas but not trimmed, so "a.jpg,b.jpg" gives two
                        // names; a string of only commas such as ",," gives an empty array,
                        // because split drops trailing empty strings, and the length check skips
                        // it.
                        String[] imageNames = notification.getImages().split(",");
                        if (imageNames != null && imageNames.length > 0) {
                            List<String> list = Arrays.asList(imageNames);
                            ArrayList<String> imageList = new ArrayList<>(list);
                            // Each adapter gets a separate copy of the names as its first argument
                            // and the same imageList as its last.
                            NotificationGalleryAdapter galleryAdapter = new NotificationGalleryAdapter(new ArrayList<>(imageList), hostContext, imageList);
                            galleryRecycle.setAdapter(galleryAdapter);

                            NotificationSliderAdapter sliderAdapter = new NotificationSliderAdapter(new ArrayList<>(imageList), hostContext, imageList);
                            imageSlider.setSliderAdapter(sliderAdapter);
                            imageSlider.setIndicatorSelectedColor(hostContext.getResources().getColor(R.color.txt_rating));
                            imageSlider.setIndicatorUnselectedColor(hostContext.getResources().getColor(R.color.white));
                            imageSlider.setScrollTimeInSec(5); //set scroll delay in seconds
                            // From here the slider moves on by itself every five seconds, the
                            // delay set just above.
                            imageSlider.startAutoCycle();
                        }
                    } else {
                        card.setVisibility(View.GONE);
                        galleryRecycle.setVisibility(View.GONE);
                    }

                }


                closeImage.setOnClickListener(new DismissClickListener(this));
                // The cast means this holder needs an Activity as its host context. Showing is
                // skipped while that activity is finishing, because adding a dialog window to a
                // finishing activity can fail.
                if (!((Activity) hostContext).isFinishing()) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
}
