// Generated-style view binding for res/layout/class_info_teacher_item.xml (what the release build generates), written by hand.
package classinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;

public final class ClassInfoTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherEmail;

  private ClassInfoTeacherItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTeacherAvatar, @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherEmail) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherEmail = tvTeacherEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInfoTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInfoTeacherItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_info_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInfoTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_email;
      TextView tvTeacherEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherEmail == null) {
        break missingId;
      }

      return new ClassInfoTeacherItemBinding((ConstraintLayout) rootView, ivTeacherAvatar, tvTeacherName, tvTeacherEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
