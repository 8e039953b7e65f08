// Generated-style view binding for res/layout/submit_assignment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.HaveQuestionView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;


public final class SubmitAssignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final ImageView ivTranslatedByGoogle;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final LinearLayout attachmentsList;

  @NonNull
  public final EditText etSubmissionResponse;

  @NonNull
  public final ImageView ivFileRequired;

  @NonNull
  public final TextView tvFileRequired;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final MaterialButton bAddAttach;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final MaterialButton bCreate;

  @NonNull
  public final HaveQuestionView haveQuestionView;

  @NonNull
  public final FrameLayout progressIndicatorContainer;

  private SubmitAssignmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle, @NonNull ImageView ivAvatar, @NonNull TextView tvTeacher, @NonNull TextView tvDueDate, @NonNull ImageView ivTranslatedByGoogle, @NonNull TextView tvInstructions, @NonNull LinearLayout attachmentsList, @NonNull EditText etSubmissionResponse, @NonNull ImageView ivFileRequired, @NonNull TextView tvFileRequired, @NonNull RecyclerView rvAttachments, @NonNull MaterialButton bAddAttach, @NonNull LinearLayout llButtons, @NonNull MaterialButton bCancel, @NonNull MaterialButton bCreate, @NonNull HaveQuestionView haveQuestionView, @NonNull FrameLayout progressIndicatorContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvTeacher = tvTeacher;
    this.tvDueDate = tvDueDate;
    this.ivTranslatedByGoogle = ivTranslatedByGoogle;
    this.tvInstructions = tvInstructions;
    this.attachmentsList = attachmentsList;
    this.etSubmissionResponse = etSubmissionResponse;
    this.ivFileRequired = ivFileRequired;
    this.tvFileRequired = tvFileRequired;
    this.rvAttachments = rvAttachments;
    this.bAddAttach = bAddAttach;
    this.llButtons = llButtons;
    this.bCancel = bCancel;
    this.bCreate = bCreate;
    this.haveQuestionView = haveQuestionView;
    this.progressIndicatorContainer = progressIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitAssignmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.ivTranslatedByGoogle;
      ImageView ivTranslatedByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedByGoogle == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      LinearLayout attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.et_submission_response;
      EditText etSubmissionResponse = ViewBindings.findChildViewById(rootView, id);
      if (etSubmissionResponse == null) {
        break missingId;
      }

      id = R.id.iv_file_required;
      ImageView ivFileRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivFileRequired == null) {
        break missingId;
      }

      id = R.id.tv_file_required;
      TextView tvFileRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFileRequired == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.b_add_attach;
      MaterialButton bAddAttach = ViewBindings.findChildViewById(rootView, id);
      if (bAddAttach == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.b_cancel;
      MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_create;
      MaterialButton bCreate = ViewBindings.findChildViewById(rootView, id);
      if (bCreate == null) {
        break missingId;
      }

      id = R.id.have_question_view;
      HaveQuestionView haveQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (haveQuestionView == null) {
        break missingId;
      }

      id = R.id.progress_indicator_container;
      FrameLayout progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      return new SubmitAssignmentBinding((LinearLayout) rootView, toolbar, tvTitle, ivAvatar, tvTeacher, tvDueDate, ivTranslatedByGoogle, tvInstructions, attachmentsList, etSubmissionResponse, ivFileRequired, tvFileRequired, rvAttachments, bAddAttach, llButtons, bCancel, bCreate, haveQuestionView, progressIndicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
