/*
 * Shows onboarding items in a ViewPager, one page per item, filling the onboard_item layout with
 * the item's image, header and description. Pages are added to the container as they are created,
 * and the inflated view itself serves as the page key.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valletia.gov.tdcptourism.R;

import java.util.ArrayList;

/**
 * Pager adapter showing the onboarding items
 */
public class OnboardPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * The empty list is replaced by the constructor's argument, so the adapter works on the
     * caller's own list.
     */
    public ArrayList<OnboardItem> items = new ArrayList<>();

    public OnboardPagerAdapter(Context context, ArrayList<OnboardItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with the container for its layout params but not attached, since addView below
        // attaches it.
        View view = layoutInflater.inflate(R.layout.onboard_item, container, false);

        OnboardItem item = items.get(position);
        ImageView iv_onboard = view.findViewById(R.id.iv_onboard);
        iv_onboard.setImageResource(item.imageRes);

        TextView tv_header = view.findViewById(R.id.tv_header);
        tv_header.setText(item.header);

        TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText(item.description);

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of onboard_item to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }


}
