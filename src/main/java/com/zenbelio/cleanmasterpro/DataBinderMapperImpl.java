/*
 * Resolves data-binding layout ids and root tags for the app's eleven layouts. NAMES and LAYOUTS
 * are parallel arrays: the same index gives a layout's name and its resource id. getDataBinder
 * also uses that index as the case that picks the binding class, so all three must keep the same
 * order. getDataBinder checks the root view's tag against the name before building the binding,
 * and getLayoutId goes the other way, from a tag to a resource id.
 */
package com.zenbelio.cleanmasterpro;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BatteryAppsBinding;
import app.databinding.BoostAppsBinding;
import app.databinding.CoolAppsBinding;
import app.databinding.DialogBinding;
import app.databinding.JobItemBinding;
import app.databinding.MainBinding;
import app.databinding.OptimizeAppsBinding;
import app.databinding.ResultBinding;
import app.databinding.SettingsBinding;
import app.databinding.SplashBannerBinding;
import app.databinding.SplashScreenBinding;

/**
 * Maps each data-binding layout to its binding class. The layout's root carries the tag
 * "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Order matters: an entry's index is also its case number in getDataBinder's switch.
     */
    private static final String[] NAMES = {
            "activity_main", "activity_splash", "dialog_exit", "fragment_general", "fragment_job",
            "fragment_result", "fragment_scan_result_battery", "fragment_scan_result_boost",
            "fragment_scan_result_cpu", "fragment_scan_result_optimize", "fragment_settings"};

    private static final int[] LAYOUTS = {
            R.layout.activity_main, R.layout.activity_splash, R.layout.dialog_exit, R.layout.fragment_general,
            R.layout.fragment_job, R.layout.fragment_result, R.layout.fragment_scan_result_battery,
            R.layout.fragment_scan_result_boost, R.layout.fragment_scan_result_cpu,
            R.layout.fragment_scan_result_optimize, R.layout.fragment_settings};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search over the ids; an id that isn't in LAYOUTS falls through to null.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            // A view whose tag doesn't match is rejected with an exception rather than bound, and
            // so is an untagged view, since its null tag never equals the built string.
            if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
            }
            // The case number is the array index, so case 3 binds fragment_general with
            // MainBinding; default stands for index 10, fragment_settings.
            switch (i) {
                case 0: return new SplashBannerBinding(component, view);
                case 1: return new SplashScreenBinding(component, view);
                case 2: return new DialogBinding(component, view);
                case 3: return new MainBinding(component, view);
                case 4: return new JobItemBinding(component, view);
                case 5: return new ResultBinding(component, view);
                case 6: return new BatteryAppsBinding(component, view);
                case 7: return new BoostAppsBinding(component, view);
                case 8: return new CoolAppsBinding(component, view);
                case 9: return new OptimizeAppsBinding(component, view);
                default: return new SettingsBinding(component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, so none binds to several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            // Example: "layout/dialog_exit_0" matches index 2 and returns R.layout.dialog_exit; an
            // unknown or null tag returns 0.
            if (("layout/" + NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The layouts declare no variables, so only BR._all (0) exists.
        return id == 0 ? "_all" : null;
    }
}
