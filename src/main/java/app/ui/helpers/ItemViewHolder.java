/*
 * Gives BaseViewHolder a concrete type that adds nothing beyond the item view.
 */
package app.ui.helpers;

import adapters.BaseViewHolder;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
