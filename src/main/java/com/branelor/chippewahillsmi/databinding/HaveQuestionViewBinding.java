// Generated-style view binding for res/layout/have_question_view.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class HaveQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvHaveQuestion;

  @NonNull
  public final LinearLayout llQuestionForm;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final MaterialTextView charCounter;

  @NonNull
  public final MaterialButton sendButton;

  private HaveQuestionViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvHaveQuestion, @NonNull LinearLayout llQuestionForm, @NonNull EditText etQuestion, @NonNull MaterialTextView charCounter, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.tvHaveQuestion = tvHaveQuestion;
    this.llQuestionForm = llQuestionForm;
    this.etQuestion = etQuestion;
    this.charCounter = charCounter;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaveQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaveQuestionViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.have_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaveQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_have_question;
      MaterialTextView tvHaveQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveQuestion == null) {
        break missingId;
      }

      id = R.id.ll_question_form;
      LinearLayout llQuestionForm = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionForm == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.char_counter;
      MaterialTextView charCounter = ViewBindings.findChildViewById(rootView, id);
      if (charCounter == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new HaveQuestionViewBinding((LinearLayout) rootView, tvHaveQuestion, llQuestionForm, etQuestion, charCounter, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
