/*
 * Hands a fragment's argument Bundle to NavArgsLazy, which ScanFragment uses to build
 * JobFragmentArgs. When the fragment has no arguments, invoke throws IllegalStateException instead
 * of returning null.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the lazily created navigation args
public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
