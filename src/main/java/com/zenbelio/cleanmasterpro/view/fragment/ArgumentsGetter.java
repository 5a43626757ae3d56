/*
 * Supplies a fragment's argument Bundle on demand as a Kotlin zero-argument function, for use as a
 * lazy arguments source; invoking it throws IllegalStateException naming the fragment when the
 * fragment has no arguments.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsGetter(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
