package app.media.home;

import adapters.BaseViewHolder;

import android.view.View;

import app.binding.FormBinding;

public final class ListViewHolder extends BaseViewHolder {

    /**
     * The constructor does not set this, so it stays null until assigned after creation.
     */
    public FormBinding binding;

    public ListViewHolder(View view) {
        super(view);
    }
}
