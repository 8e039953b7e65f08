/*
 * View holder for a content card; its binding field is empty at construction and is assigned
 * afterwards.
 */
package app.media.home;

import adapters.BaseViewHolder;

import android.view.View;

import app.binding.ContentCardBinding;

public final class BindingViewHolder extends BaseViewHolder {

    public ContentCardBinding binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
