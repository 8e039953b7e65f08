// Generated-style view binding for res/layout/news_detail_dialog_fragment.xml (what the release build generates), written by hand.
package com.branelor.chippewahillsmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;


public final class NewsDetailDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivNewsListItemCover;

  @NonNull
  public final ImageView ivNewsListItemAuthorAvatar;

  @NonNull
  public final TextView tvNewsListItemAuthor;

  @NonNull
  public final TextView tvNewsListItemTimeAgo;

  @NonNull
  public final TextView tvNewsListItemTitle;

  @NonNull
  public final WebView wvNewsDialogFragment;

  /** The same web view, under the name the sheet's show listener uses. */
  @NonNull
  public final WebView webView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout flWebviewNews;

  private NewsDetailDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView ivNewsListItemCover, @NonNull ImageView ivNewsListItemAuthorAvatar, @NonNull TextView tvNewsListItemAuthor, @NonNull TextView tvNewsListItemTimeAgo, @NonNull TextView tvNewsListItemTitle, @NonNull WebView wvNewsDialogFragment, @NonNull NestedScrollView scrollView, @NonNull FrameLayout flWebviewNews) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivNewsListItemCover = ivNewsListItemCover;
    this.ivNewsListItemAuthorAvatar = ivNewsListItemAuthorAvatar;
    this.tvNewsListItemAuthor = tvNewsListItemAuthor;
    this.tvNewsListItemTimeAgo = tvNewsListItemTimeAgo;
    this.tvNewsListItemTitle = tvNewsListItemTitle;
    this.wvNewsDialogFragment = wvNewsDialogFragment;
    this.webView = wvNewsDialogFragment;
    this.scrollView = scrollView;
    this.flWebviewNews = flWebviewNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.iv_news_list_item_cover;
      ImageView ivNewsListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsListItemCover == null) {
        break missingId;
      }

      id = R.id.iv_news_list_item_author_avatar;
      ImageView ivNewsListItemAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsListItemAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_news_list_item_author;
      TextView tvNewsListItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsListItemAuthor == null) {
        break missingId;
      }

      id = R.id.tv_news_list_item_time_ago;
      TextView tvNewsListItemTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsListItemTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_news_list_item_title;
      TextView tvNewsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsListItemTitle == null) {
        break missingId;
      }

      id = R.id.wv_news_dialog_fragment;
      WebView wvNewsDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsDialogFragment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fl_webview_news;
      FrameLayout flWebviewNews = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewNews == null) {
        break missingId;
      }

      return new NewsDetailDialogFragmentBinding((ConstraintLayout) rootView, layout, ivNewsListItemCover, ivNewsListItemAuthorAvatar, tvNewsListItemAuthor, tvNewsListItemTimeAgo, tvNewsListItemTitle, wvNewsDialogFragment, scrollView, flWebviewNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
