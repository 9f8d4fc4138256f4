/*
 * Abstract base for the drawer screen binding. It keeps the drawer layout, menu icon, main content
 * area and navigation view as public final fields, so callers can reach them without looking them
 * up. It declares setDrawerData(), which each concrete binding must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.core.presenter.BlankPresenter;

public abstract class DrawerBaseBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final ImageView ivMenu;
    public final ConstraintLayout mainContent;
    public final NavigationView navView;

    /**
     * The parameter order is fixed by the subclass call. DrawerBinding passes objs[0] as bind1,
     * which becomes drawerLayout, and objs[3] as bind2, which becomes ivMenu.
     */
    public DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bind0, DrawerLayout bind1, ImageView bind2, ImageView bind3, ConstraintLayout bind4, NavigationView bind5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = bind1;
        this.ivMenu = bind2;
        this.mainContent = bind4;
        this.navView = bind5;
    }

    public abstract void setDrawerData(BlankPresenter presenter);
}
