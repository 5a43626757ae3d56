/*
 * Declares the views of a layout whose root is a drawer: a splash overlay, a banner container, the
 * drawer and its navigation view. A subclass finds the views and passes them to the constructor,
 * which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBaseBinding extends ViewDataBinding {

    public final RelativeLayout appOpenSplashLayout;
    public final FrameLayout bannersContainer;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public DrawerBaseBinding(
            final Object bindingComponent,
            final View view,
            final RelativeLayout relativeLayout,
            final FrameLayout frameLayout,
            final DrawerLayout drawerLayout,
            final NavigationView navigationView
            ) {
        // Passes 0 as the count of observed local fields, so the library watches no observable
        // data for this layout.
        super(bindingComponent, view, 0);
        this.appOpenSplashLayout = relativeLayout;
        this.bannersContainer = frameLayout;
        this.drawerLayout = drawerLayout;
        this.navView = navigationView;
    }
}
