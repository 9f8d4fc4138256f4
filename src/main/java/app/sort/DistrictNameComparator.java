/*
 * Orders Districts objects alphabetically by district name without regard to case; arguments of
 * other types fail the cast.
 */
package app.sort;

import com.valletia.gov.tdcptourism.api.response.sync.Districts;

import java.util.Comparator;

public class DistrictNameComparator implements Comparator<Object> {

    @Override
    public int compare(Object district1Obj, Object district2Obj) {
        Districts dist1 = (Districts) district1Obj;
        Districts dist2 = (Districts) district2Obj;

        // A null district name on either side throws NullPointerException.
        return dist1.getDistrictName().compareToIgnoreCase(dist2.getDistrictName());
    }
}
