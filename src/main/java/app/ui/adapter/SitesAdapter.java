/*
 * Backs an AdapterView list of SitesFound entries with recycled row_site_view rows. A reused row's
 * SiteFilterHolder comes from its tag, while a fresh row gets a new holder stored as its tag. Each
 * row is bound through bindCategory with the item and the single category string given at
 * construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;

import app.ui.holder.SiteFilterHolder;

import java.util.ArrayList;

public class SitesAdapter extends BaseAdapter {
    public ArrayList<Object> items;
    public Context context;
    public LayoutInflater inflater = null;

    public String category;

    public SiteFilterHolder currentHolder = null;

    public SitesAdapter(Context context, ArrayList<Object> items, String category) {
        this.items = items;
        this.context = context;
        // Without a context the inflater is left null, and no new row can be inflated.
        if (this.context != null)
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.category = category;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_site_view, null);
            currentHolder = new SiteFilterHolder(context, convertView);
            convertView.setTag(currentHolder);
        } else
            currentHolder = (SiteFilterHolder) convertView.getTag();

        // Items that are not SitesFound fail this cast.
        SitesFound adObj = (SitesFound) items.get(position);
        currentHolder.bindCategory(adObj, category);

        return convertView;
    }
}
