/*
 * Looks up the country text, flag and dropdown icon views of a row once, so callers can reuse
 * them. With a null item view, each field stays null.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelor.chippewahillsmi.R;

public final class CountryViewHolder {
    public final ImageView dropdownIcon;
    public final ImageView flagImage;
    public final TextView countryText;

    public CountryViewHolder(View itemView) {
        this.countryText = itemView != null ? (TextView) itemView.findViewById(R.id.textViewCountry) : null;
        this.flagImage = itemView != null ? (ImageView) itemView.findViewById(R.id.ivFlagCountry) : null;
        this.dropdownIcon = itemView != null ? (ImageView) itemView.findViewById(R.id.ivDropdownIcon) : null;
        if (itemView != null) {
            itemView.findViewById(R.id.ivChecked);
        }
    }
}
