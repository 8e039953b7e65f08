// Generated-style view binding for res/layout/announcement_item.xml (what the release build generates), written by hand.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class AnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView translatedBy;

  @NonNull
  public final TextView tvAnnouncementStatus;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView attachments;

  private AnnouncementItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView translatedBy, @NonNull TextView tvAnnouncementStatus, @NonNull TextView subtitle, @NonNull RecyclerView attachments) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.translatedBy = translatedBy;
    this.tvAnnouncementStatus = tvAnnouncementStatus;
    this.subtitle = subtitle;
    this.attachments = attachments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translated_by;
      TextView translatedBy = ViewBindings.findChildViewById(rootView, id);
      if (translatedBy == null) {
        break missingId;
      }

      id = R.id.tv_announcement_status;
      TextView tvAnnouncementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementStatus == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      return new AnnouncementItemBinding((LinearLayout) rootView, toolbar, translatedBy, tvAnnouncementStatus, subtitle, attachments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
