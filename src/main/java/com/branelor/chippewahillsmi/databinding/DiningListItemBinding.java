// Generated-style view binding for res/layout/dining_list_item.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;


public final class DiningListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiningListItemMonth;

  @NonNull
  public final TextView tvDiningListItemDayOfWeek;

  @NonNull
  public final TextView tvDiningListItemDayOfMonth;

  @NonNull
  public final View viewDiningListItemVerticalLine;

  private DiningListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDiningListItemMonth, @NonNull TextView tvDiningListItemDayOfWeek, @NonNull TextView tvDiningListItemDayOfMonth, @NonNull View viewDiningListItemVerticalLine) {
    this.rootView = rootView;
    this.tvDiningListItemMonth = tvDiningListItemMonth;
    this.tvDiningListItemDayOfWeek = tvDiningListItemDayOfWeek;
    this.tvDiningListItemDayOfMonth = tvDiningListItemDayOfMonth;
    this.viewDiningListItemVerticalLine = viewDiningListItemVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dining_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiningListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dining_list_item_month;
      TextView tvDiningListItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningListItemMonth == null) {
        break missingId;
      }

      id = R.id.tv_dining_list_item_day_of_week;
      TextView tvDiningListItemDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningListItemDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_dining_list_item_day_of_month;
      TextView tvDiningListItemDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDiningListItemDayOfMonth == null) {
        break missingId;
      }

      id = R.id.view_dining_list_item_vertical_line;
      View viewDiningListItemVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDiningListItemVerticalLine == null) {
        break missingId;
      }

      return new DiningListItemBinding((ConstraintLayout) rootView, tvDiningListItemMonth, tvDiningListItemDayOfWeek, tvDiningListItemDayOfMonth, viewDiningListItemVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
