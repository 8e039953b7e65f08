// Generated-style view binding for res/layout/preview_google_classroom_fragment.xml (what the release build generates), written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PreviewGoogleClassroomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInstructionsTitle;

  @NonNull
  public final ExpandableTextView tvInstructions;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final ExpandableAttachmentList attachmentsList;

  @NonNull
  public final MaterialButton btnGoogle;

  private PreviewGoogleClassroomFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvDueDate, @NonNull TextView tvInstructionsTitle, @NonNull ExpandableTextView tvInstructions, @NonNull TextView tvAttachmentTitle, @NonNull ExpandableAttachmentList attachmentsList, @NonNull MaterialButton btnGoogle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDueDate = tvDueDate;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvInstructions = tvInstructions;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.attachmentsList = attachmentsList;
    this.btnGoogle = btnGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewGoogleClassroomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewGoogleClassroomFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_google_classroom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewGoogleClassroomFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_instructions_title;
      TextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      ExpandableTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      ExpandableAttachmentList attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      return new PreviewGoogleClassroomFragmentBinding((LinearLayout) rootView, toolbar, tvDueDate, tvInstructionsTitle, tvInstructions, tvAttachmentTitle, attachmentsList, btnGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
