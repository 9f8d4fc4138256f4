/*
 * Drives an ExpandableListView whose groups are Districts and whose children are TourismTypes,
 * looked up per district in a map. Drawing a child row runs a local Sugar ORM query for that
 * district's sites whose tourism type field contains the child's id. A nested WrappedListView
 * shows those sites through a fresh SitesAdapter, and the label colour and icon are chosen by
 * whether any site was found. Tapping the label or the icon shows or hides the nested list.
 * Tapping a site opens SiteDetailActivity, but only while the host is a SitesListActivity whose
 * reload flag is clear.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.orm.SugarRecord;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SitesListActivity;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.widget.CustomTextView;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DistrictExpandableAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<Districts> groups;
    /**
     * Children are keyed by the Districts object itself, so lookups depend on that class's equals
     * and hashCode, and a district with no entry has no children.
     */
    public HashMap<Districts, ArrayList<Object>> childrenMap;

    public DistrictExpandableAdapter (Context context, List<Districts> groups, HashMap<Districts, ArrayList<Object>> childrenMap)
    {
        this.context = context;
        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        // getChildView casts the result to TourismTypes, so every list in the map must hold only
        // TourismTypes.
        return childrenMap.get(groups.get(groupPos)).get(childPos);
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPos;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // A district missing from the map reports zero children instead of failing on a null list.
        return (childrenMap.get(groups.get(groupPos))!= null) ? childrenMap.get(groups.get(groupPos)).size() : 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final TourismTypes child = (TourismTypes) getChild(groupPosition, childPosition);
        Districts parentObject = groups.get(groupPosition);


        // Only the inflation is skipped when a row is reused; the query, adapter and listeners
        // below are rebuilt on every call, so a reused row never keeps the previous child's sites
        // or handlers.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_list_item, null);
        }

        final CustomTextView description = (CustomTextView) convertView.findViewById(R.id.tv_description);
        final ImageView arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
        final WrappedListView list = (WrappedListView) convertView.findViewById(R.id.lv_sites);

        // The type id is matched with LIKE on both sides of the value: for a child id of "1" the
        // pattern is "%1%", which matches any stored value containing the digit 1, such as "1,4"
        // or "10".
        final String query = "SELECT * FROM sites_found WHERE site_district_id = ? "+
                "and (Tourism_type_id LIKE ?)";

        // This query runs again each time the child row is drawn or redrawn.
        final List<SitesFound> foundSites = SugarRecord.findWithQuery(SitesFound.class, query,
                new String[]{String.valueOf(parentObject.getDisttId()), "%"+child.getAttrMainId()+"%"});

        // The adapter receives a copy of the result list, and the category name goes to
        // SitesAdapter with it.
        final SitesAdapter adapter = new SitesAdapter(context, new ArrayList<Object>(foundSites), child.getAttractionCat());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The reload flag is set before the bounds check and the launch, so further taps
                // are ignored for as long as it stays set, even when pos is out of range.
                if(context instanceof SitesListActivity && !((SitesListActivity)context).isReloadPending()) {
                    ((SitesListActivity) context).setReloadPending(true);
                    // Guards against a position beyond the query result, for example a footer row
                    // in the nested list.
                    if(pos < foundSites.size())
                    {
                        Intent intent = new Intent(context, SiteDetailActivity.class);
                        // The detail screen receives the site's id and name under the keys site_id
                        // and site_name.
                        intent.putExtra("site_id", (foundSites.get(pos)).getVisitingSiteId());
                        intent.putExtra("site_name", (foundSites.get(pos)).getNameOfSite());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Grey text marks a category with no sites in this district, and black marks one with at
        // least one site.
        description.setTextColor((foundSites.size() == 0) ? context.getResources().getColor(R.color.grey_text) : context.getResources().getColor(R.color.black));
        description.setText(child.getAttractionCat().toLowerCase());

        // The ids "1" to "5" each pick an unselected or selected icon by the same empty test. Any
        // other id sets no image, so the icon from the layout or from a reused row remains.
        switch (child.getAttrMainId())
        {
            case "1": arrow.setImageResource((foundSites.size() == 0) ? R.drawable.ic_new_historical_unselected : R.drawable.ic_new_historical_selected); break;

            case "5": arrow.setImageResource((foundSites.size() == 0) ? R.drawable.ic_new_other_unselected : R.drawable.ic_new_other_selected); break;

            case "3": arrow.setImageResource((foundSites.size() == 0) ? R.drawable.ic_new_religious_unselected : R.drawable.ic_new_religious_selected); break;

            case "4": arrow.setImageResource((foundSites.size() == 0) ? R.drawable.ic_new_recreational_unselected : R.drawable.ic_new_recreational_selected); break;

            case "2": arrow.setImageResource((foundSites.size() == 0) ? R.drawable.ic_new_cultural_unselected : R.drawable.ic_new_cultural_selected); break;
        }

        description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no sites were found the toggle does nothing, so a greyed category can never
                // be opened.
                if(foundSites.size() != 0)
                {
                    list.setVisibility((list.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
                }
            }
        });

        // The icon repeats the label's toggle, so either view opens or closes the same nested
        // list.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(foundSites.size() != 0)
                {
                list.setVisibility((list.getVisibility()==View.GONE) ? View.VISIBLE : View.GONE);
                }

            }
        });

        return convertView;
    }


    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPos) {
        return groupPos;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        final Districts parent_object = groups.get(groupPos);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_list_group, null);
        }

        ImageView plus = (ImageView) convertView.findViewById(R.id.iv_plus);
        CustomTextView title = (CustomTextView) convertView.findViewById(R.id.tv_title);


        // The group icon follows the expanded state that the ListView passes in on each redraw.
        plus.setImageResource(isExpanded ? R.drawable.ic_down_arrow : R.drawable.ic_collapsed);
        title.setText(parent_object.getDistrictName());


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, not tied to the district or type, so they are reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        // Every child can be selected, so the ListView passes child clicks on.
        return true;
    }
}
