/*
 * Orders TourismTypes objects by attraction category text, ignoring case; arguments of any other
 * type throw ClassCastException.
 */
package app.sort;

import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;

import java.util.Comparator;

public class AttractionCatComparator implements Comparator<Object> {

    @Override
    public int compare(Object tt1Obj, Object tt2Obj) {
        TourismTypes tt1 = (TourismTypes) tt1Obj;
        TourismTypes tt2 = (TourismTypes) tt2Obj;

        // Case is folded before comparing, so "beach" sorts before "Museum".
        return tt1.getAttractionCat().compareToIgnoreCase(tt2.getAttractionCat());
    }
}
