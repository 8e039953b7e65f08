// Generated-style view binding for res/layout/fragment_thread_info.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentThreadInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SwitchMaterial switchTranslateMessages;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSeeAllAttachments;

  /** The thread's kind (group or broadcast), its members' count, and the sections ThreadInfoBinder shows or hides;
   * the translation switch also by the name it reads (translateSwitch). */
  public TextView chatTypeLabel;
  public TextView participantsCount;
  public LinearLayout cardTranslateOption;
  public LinearLayout cardMembers;
  public LinearLayout cardAttachments;
  public final SwitchMaterial translateSwitch;

  private FragmentThreadInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rvAttachments,
      @NonNull RecyclerView rvMembers, @NonNull SwitchMaterial switchTranslateMessages,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSeeAllAttachments) {
    this.rootView = rootView;
    this.rvAttachments = rvAttachments;
    this.rvMembers = rvMembers;
    this.switchTranslateMessages = switchTranslateMessages;
    this.toolbar = toolbar;
    this.tvSeeAllAttachments = tvSeeAllAttachments;
    this.translateSwitch = switchTranslateMessages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thread_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreadInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) break missingId;
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) break missingId;
      id = R.id.switch_translate_messages;
      SwitchMaterial switchTranslateMessages = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslateMessages == null) break missingId;
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.tv_see_all_attachments;
      TextView tvSeeAllAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllAttachments == null) break missingId;
      FragmentThreadInfoBinding binding = new FragmentThreadInfoBinding((CoordinatorLayout) rootView, rvAttachments, rvMembers,
          switchTranslateMessages, toolbar, tvSeeAllAttachments);
      binding.chatTypeLabel = ViewBindings.findChildViewById(rootView, R.id.chat_type_label);
      binding.participantsCount = ViewBindings.findChildViewById(rootView, R.id.participants_count);
      binding.cardTranslateOption = ViewBindings.findChildViewById(rootView, R.id.card_translate_option);
      binding.cardMembers = ViewBindings.findChildViewById(rootView, R.id.card_members);
      binding.cardAttachments = ViewBindings.findChildViewById(rootView, R.id.card_attachments);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
