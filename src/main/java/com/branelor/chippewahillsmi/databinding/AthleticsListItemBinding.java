// Generated-style view binding for res/layout/athletics_list_item.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class AthleticsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bAddToCalendar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llScoreLines;

  @NonNull
  public final ImageView ivExpandCollapseArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final Group groupButtons;

  @NonNull
  public final MaterialButton bShare;

  @NonNull
  public final MaterialButton bOpenInMap;

  private AthleticsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bAddToCalendar, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull LinearLayout llScoreLines, @NonNull ImageView ivExpandCollapseArrow, @NonNull TextView tvTitle, @NonNull TextView tvAwayTeamName, @NonNull TextView tvAwayTeamScore, @NonNull TextView tvHomeTeamName, @NonNull TextView tvHomeTeamScore, @NonNull TextView tvAddress, @NonNull Group groupButtons, @NonNull MaterialButton bShare, @NonNull MaterialButton bOpenInMap) {
    this.rootView = rootView;
    this.bAddToCalendar = bAddToCalendar;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.llScoreLines = llScoreLines;
    this.ivExpandCollapseArrow = ivExpandCollapseArrow;
    this.tvTitle = tvTitle;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvAddress = tvAddress;
    this.groupButtons = groupButtons;
    this.bShare = bShare;
    this.bOpenInMap = bOpenInMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AthleticsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AthleticsListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.athletics_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AthleticsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_add_to_calendar;
      MaterialButton bAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bAddToCalendar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ll_score_lines;
      LinearLayout llScoreLines = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLines == null) {
        break missingId;
      }

      id = R.id.iv_expand_collapse_arrow;
      ImageView ivExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_away_team_score;
      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_score;
      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.group_buttons;
      Group groupButtons = ViewBindings.findChildViewById(rootView, id);
      if (groupButtons == null) {
        break missingId;
      }

      id = R.id.b_share;
      MaterialButton bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }

      id = R.id.b_open_in_map;
      MaterialButton bOpenInMap = ViewBindings.findChildViewById(rootView, id);
      if (bOpenInMap == null) {
        break missingId;
      }

      return new AthleticsListItemBinding((ConstraintLayout) rootView, bAddToCalendar, tvDate, tvTime, llScoreLines, ivExpandCollapseArrow, tvTitle, tvAwayTeamName, tvAwayTeamScore, tvHomeTeamName, tvHomeTeamScore, tvAddress, groupButtons, bShare, bOpenInMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
