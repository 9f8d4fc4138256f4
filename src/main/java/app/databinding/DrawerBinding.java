/*
 * Concrete drawer binding: mapBindings fills six slots from viewIndexMap, and those slots go to
 * DrawerBaseBinding in its parameter order. Slot 0 is the DrawerLayout itself. After construction,
 * the binding is tagged on the root and marked dirty, and a rebind is requested. Binding does no
 * view work: executeBindings() only zeroes dirtyFlags and setDrawerData() ignores its presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.valletia.gov.tdcptourism.R;

import app.core.presenter.BlankPresenter;
import androidx.databinding.DataBindingComponent;

public class DrawerBinding extends DrawerBaseBinding {

    /**
     * Ids 1 to 5 map to their slots; slot 0 is not listed and is cast to the DrawerLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() stores 0.
     */
    public long dirtyFlags = -1;

    public DrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot in viewIndexMap (5) plus one, so objs[5], the navigation view,
        // stays inside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIndexMap));
    }

    private DrawerBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts follow viewIndexMap: objs[2] is drawer_content as a FrameLayout, objs[4] is
        // iv_sync and objs[1] is main_content. Reordering the arguments would send views to the
        // wrong base fields.
        super(bindingComponent, root, 0, (FrameLayout)objs[2], (DrawerLayout)objs[0], (ImageView)objs[3], (ImageView)objs[4], (ConstraintLayout)objs[1], (NavigationView)objs[5]);
        // The tag is cleared after the drawer layout has been captured as a field.
        this.drawerLayout.setTag((Object)null);
        // Registers this binding on the root view under the library's dataBinding id, so it can be
        // found later from the root alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // 2 marks the binding dirty before requestRebind() runs.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setDrawerData(BlankPresenter presenter) {
    }

    static {
        viewIndexMap.put(R.id.main_content, 1);
        viewIndexMap.put(R.id.drawer_content, 2);
        viewIndexMap.put(R.id.iv_menu, 3);
        viewIndexMap.put(R.id.iv_sync, 4);
        // No slot is declared here for the root DrawerLayout; it fills index 0.
        viewIndexMap.put(R.id.nav_view, 5);
    }
}
