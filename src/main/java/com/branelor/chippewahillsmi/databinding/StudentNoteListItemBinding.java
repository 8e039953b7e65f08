// Generated-style view binding for res/layout/student_note_list_item.xml (what the release build generates), written by hand.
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
import com.google.android.material.card.MaterialCardView;


public final class StudentNoteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPbisNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStudentNoteDate;

  private StudentNoteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvPbisNote, @NonNull TextView tvTitle, @NonNull TextView tvNote, @NonNull TextView tvStudentNoteDate) {
    this.rootView = rootView;
    this.cvPbisNote = cvPbisNote;
    this.tvTitle = tvTitle;
    this.tvNote = tvNote;
    this.tvStudentNoteDate = tvStudentNoteDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentNoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentNoteListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentNoteListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_pbis_note;
      MaterialCardView cvPbisNote = ViewBindings.findChildViewById(rootView, id);
      if (cvPbisNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_student_note_date;
      TextView tvStudentNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNoteDate == null) {
        break missingId;
      }

      return new StudentNoteListItemBinding((ConstraintLayout) rootView, cvPbisNote, tvTitle, tvNote, tvStudentNoteDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
