// Generated-style view binding for res/layout/settings_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;


public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivRoomsMenuUserProfilePicture;

  @NonNull
  public final TextView tvRoomsMenuUserName;

  @NonNull
  public final TextView tvRoomsMenuUserContactInfo;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final MaterialCardView cvNotifications;

  @NonNull
  public final MaterialCardView cvDefaultLanguage;

  @NonNull
  public final TextView tvDefaultLanguageName;

  @NonNull
  public final MaterialCardView cvDefaultSchool;

  @NonNull
  public final TextView tvDefaultSchoolName;

  @NonNull
  public final MaterialCardView cvMyOrganizations;

  @NonNull
  public final TextView tvMyOrganizationsCount;

  @NonNull
  public final MaterialCardView cvTermsOfUse;

  @NonNull
  public final ConstraintLayout helpContainer;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final TextView versionNumber;

  private SettingsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout clUser, @NonNull ImageView ivRoomsMenuUserProfilePicture, @NonNull TextView tvRoomsMenuUserName, @NonNull TextView tvRoomsMenuUserContactInfo, @NonNull MaterialButton logoutButton, @NonNull View viewSeparator, @NonNull MaterialCardView cvNotifications, @NonNull MaterialCardView cvDefaultLanguage, @NonNull TextView tvDefaultLanguageName, @NonNull MaterialCardView cvDefaultSchool, @NonNull TextView tvDefaultSchoolName, @NonNull MaterialCardView cvMyOrganizations, @NonNull TextView tvMyOrganizationsCount, @NonNull MaterialCardView cvTermsOfUse, @NonNull ConstraintLayout helpContainer, @NonNull ConstraintLayout privacyPolicyContainer, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.clUser = clUser;
    this.ivRoomsMenuUserProfilePicture = ivRoomsMenuUserProfilePicture;
    this.tvRoomsMenuUserName = tvRoomsMenuUserName;
    this.tvRoomsMenuUserContactInfo = tvRoomsMenuUserContactInfo;
    this.logoutButton = logoutButton;
    this.viewSeparator = viewSeparator;
    this.cvNotifications = cvNotifications;
    this.cvDefaultLanguage = cvDefaultLanguage;
    this.tvDefaultLanguageName = tvDefaultLanguageName;
    this.cvDefaultSchool = cvDefaultSchool;
    this.tvDefaultSchoolName = tvDefaultSchoolName;
    this.cvMyOrganizations = cvMyOrganizations;
    this.tvMyOrganizationsCount = tvMyOrganizationsCount;
    this.cvTermsOfUse = cvTermsOfUse;
    this.helpContainer = helpContainer;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_rooms_menu_user_profile_picture;
      ImageView ivRoomsMenuUserProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomsMenuUserProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_rooms_menu_user_name;
      TextView tvRoomsMenuUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsMenuUserName == null) {
        break missingId;
      }

      id = R.id.tv_rooms_menu_user_contact_info;
      TextView tvRoomsMenuUserContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsMenuUserContactInfo == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.cv_notifications;
      MaterialCardView cvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cvNotifications == null) {
        break missingId;
      }

      id = R.id.cv_default_language;
      MaterialCardView cvDefaultLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.tv_default_language_name;
      TextView tvDefaultLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLanguageName == null) {
        break missingId;
      }

      id = R.id.cv_default_school;
      MaterialCardView cvDefaultSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvDefaultSchool == null) {
        break missingId;
      }

      id = R.id.tv_default_school_name;
      TextView tvDefaultSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSchoolName == null) {
        break missingId;
      }

      id = R.id.cv_my_organizations;
      MaterialCardView cvMyOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (cvMyOrganizations == null) {
        break missingId;
      }

      id = R.id.tv_my_organizations_count;
      TextView tvMyOrganizationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrganizationsCount == null) {
        break missingId;
      }

      id = R.id.cv_terms_of_use;
      MaterialCardView cvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (cvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.help_container;
      ConstraintLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_container;
      ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((CoordinatorLayout) rootView, toolbar, clUser, ivRoomsMenuUserProfilePicture, tvRoomsMenuUserName, tvRoomsMenuUserContactInfo, logoutButton, viewSeparator, cvNotifications, cvDefaultLanguage, tvDefaultLanguageName, cvDefaultSchool, tvDefaultSchoolName, cvMyOrganizations, tvMyOrganizationsCount, cvTermsOfUse, helpContainer, privacyPolicyContainer, versionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
