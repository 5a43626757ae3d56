package com.zenbelio.cleanmasterpro.view.fragment;

import ad.c_2;

import ae.m_2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import zd.a_2;

// Supplies the fragment's arguments to the lazily created navigation args
public final class FragmentArgumentsGetter extends m_2 implements a_2 {
    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // Throws instead of returning null, so a screen opened without arguments fails as soon as
        // its args are first read.
        if (arguments == null) {
            throw new IllegalStateException(c_2.o("Fragment ", fragment, " has null arguments"));
        }
        return arguments;
    }
}
