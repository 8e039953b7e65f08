// Stand-in for com.bumptech.glide.c_2, a class the release build merged several helpers into: only the
// view-binding member called here, handed on to AndroidX ViewBindings.
package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    /** ViewBindings.findChildViewById(root, id). */
    public static View t(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
