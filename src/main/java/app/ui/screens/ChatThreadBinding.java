// Generated-style view binding of the messages-thread fragment (what the release build generates), written by hand: messages_thread_fragment (variant 0).
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

public final class ChatThreadBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    // a ChatHeaderTextView (com.branelor.chat.ui.header, not in the build yet): typed by its base class for now
    public final AppCompatTextView header;
    public final TextView headerTitle;
    public final TextView translationAttribution;
    public final ImageView ivGoogleAttribution;
    public final LinearLayout ncHeaderContainer;
    public final ImageButton ncBackButton;
    public final TextView tvNcClassName;
    public final TextView tvNcParticipants;
    public final TextView tvNcGroupIndicator;
    public final TextView tvNcGoogleAttribution;
    public final ImageView ivNcGoogleAttribution;
    public final LinearLayout recipientBar;
    public final ChipGroup chipGroup;
    public final TextView hintText;
    public final SearchView searchViewContacts;
    public final TextView searchHintView;
    public final RecyclerView rvRecipient;
    public final RecyclerView rvMessages;
    public final WaitListProgress wlpMessages;
    public final LinearLayout containerForm;
    // a SenderCenterBox (com.branelor.chat.ui.senderbox, not in the build yet): typed by its base class for now
    public final ConstraintLayout senderBox;
    public final EditText messageInput;
    public final LinearLayout awayBanner;
    public final TextView tvAwayMessage;

    public ChatThreadBinding(ConstraintLayout root, MaterialToolbar toolbar, AppCompatTextView header, TextView headerTitle, TextView translationAttribution, ImageView ivGoogleAttribution, LinearLayout ncHeaderContainer, ImageButton ncBackButton, TextView tvNcClassName, TextView tvNcParticipants, TextView tvNcGroupIndicator, TextView tvNcGoogleAttribution, ImageView ivNcGoogleAttribution, LinearLayout recipientBar, ChipGroup chipGroup, TextView hintText, SearchView searchViewContacts, TextView searchHintView, RecyclerView rvRecipient, RecyclerView rvMessages, WaitListProgress wlpMessages, LinearLayout containerForm, ConstraintLayout senderBox, EditText messageInput, LinearLayout awayBanner, TextView tvAwayMessage, int variant) {
        this.variant = variant;
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.headerTitle = headerTitle;
        this.translationAttribution = translationAttribution;
        this.ivGoogleAttribution = ivGoogleAttribution;
        this.ncHeaderContainer = ncHeaderContainer;
        this.ncBackButton = ncBackButton;
        this.tvNcClassName = tvNcClassName;
        this.tvNcParticipants = tvNcParticipants;
        this.tvNcGroupIndicator = tvNcGroupIndicator;
        this.tvNcGoogleAttribution = tvNcGoogleAttribution;
        this.ivNcGoogleAttribution = ivNcGoogleAttribution;
        this.recipientBar = recipientBar;
        this.chipGroup = chipGroup;
        this.hintText = hintText;
        this.searchViewContacts = searchViewContacts;
        this.searchHintView = searchHintView;
        this.rvRecipient = rvRecipient;
        this.rvMessages = rvMessages;
        this.wlpMessages = wlpMessages;
        this.containerForm = containerForm;
        this.senderBox = senderBox;
        this.messageInput = messageInput;
        this.awayBanner = awayBanner;
        this.tvAwayMessage = tvAwayMessage;
    }

    public static ChatThreadBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChatThreadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.messages_thread_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ChatThreadBinding bind(View view) {
        int i = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, i);
        if (toolbar != null) {
            i = R.id.tv_header;
            AppCompatTextView header = ViewBindings.findChildViewById(view, i);
            if (header != null) {
                i = R.id.tv_header_title;
                TextView headerTitle = ViewBindings.findChildViewById(view, i);
                if (headerTitle != null) {
                    i = R.id.tv_translation_attribution;
                    TextView translationAttribution = ViewBindings.findChildViewById(view, i);
                    if (translationAttribution != null) {
                        i = R.id.ivGoogleAttribution;
                        ImageView ivGoogleAttribution = ViewBindings.findChildViewById(view, i);
                        if (ivGoogleAttribution != null) {
                            i = R.id.nc_header_container;
                            LinearLayout ncHeaderContainer = ViewBindings.findChildViewById(view, i);
                            if (ncHeaderContainer != null) {
                                i = R.id.nc_back_button;
                                ImageButton ncBackButton = ViewBindings.findChildViewById(view, i);
                                if (ncBackButton != null) {
                                    i = R.id.tv_nc_class_name;
                                    TextView tvNcClassName = ViewBindings.findChildViewById(view, i);
                                    if (tvNcClassName != null) {
                                        i = R.id.tv_nc_participants;
                                        TextView tvNcParticipants = ViewBindings.findChildViewById(view, i);
                                        if (tvNcParticipants != null) {
                                            i = R.id.tv_nc_group_indicator;
                                            TextView tvNcGroupIndicator = ViewBindings.findChildViewById(view, i);
                                            if (tvNcGroupIndicator != null) {
                                                i = R.id.tv_nc_google_attribution;
                                                TextView tvNcGoogleAttribution = ViewBindings.findChildViewById(view, i);
                                                if (tvNcGoogleAttribution != null) {
                                                    i = R.id.iv_nc_google_attribution;
                                                    ImageView ivNcGoogleAttribution = ViewBindings.findChildViewById(view, i);
                                                    if (ivNcGoogleAttribution != null) {
                                                        i = R.id.recipient_bar;
                                                        LinearLayout recipientBar = ViewBindings.findChildViewById(view, i);
                                                        if (recipientBar != null) {
                                                            i = R.id.chip_group;
                                                            ChipGroup chipGroup = ViewBindings.findChildViewById(view, i);
                                                            if (chipGroup != null) {
                                                                i = R.id.tv_hint_text;
                                                                TextView hintText = ViewBindings.findChildViewById(view, i);
                                                                if (hintText != null) {
                                                                    i = R.id.search_view_contacts;
                                                                    SearchView searchViewContacts = ViewBindings.findChildViewById(view, i);
                                                                    if (searchViewContacts != null) {
                                                                        i = R.id.tv_search_hint;
                                                                        TextView searchHintView = ViewBindings.findChildViewById(view, i);
                                                                        if (searchHintView != null) {
                                                                            i = R.id.rv_recipient;
                                                                            RecyclerView rvRecipient = ViewBindings.findChildViewById(view, i);
                                                                            if (rvRecipient != null) {
                                                                                i = R.id.rv_messages;
                                                                                RecyclerView rvMessages = ViewBindings.findChildViewById(view, i);
                                                                                if (rvMessages != null) {
                                                                                    i = R.id.wlp_messages;
                                                                                    WaitListProgress wlpMessages = ViewBindings.findChildViewById(view, i);
                                                                                    if (wlpMessages != null) {
                                                                                        i = R.id.container_form;
                                                                                        LinearLayout containerForm = ViewBindings.findChildViewById(view, i);
                                                                                        if (containerForm != null) {
                                                                                            i = R.id.sender_box;
                                                                                            ConstraintLayout senderBox = ViewBindings.findChildViewById(view, i);
                                                                                            if (senderBox != null) {
                                                                                                i = R.id.etMessageText;
                                                                                                EditText messageInput = ViewBindings.findChildViewById(view, i);
                                                                                                if (messageInput != null) {
                                                                                                    i = R.id.away_banner;
                                                                                                    LinearLayout awayBanner = ViewBindings.findChildViewById(view, i);
                                                                                                    if (awayBanner != null) {
                                                                                                        i = R.id.tv_away_message;
                                                                                                        TextView tvAwayMessage = ViewBindings.findChildViewById(view, i);
                                                                                                        if (tvAwayMessage != null) {
                                                                                                            return new ChatThreadBinding((ConstraintLayout) view, toolbar, header, headerTitle, translationAttribution, ivGoogleAttribution, ncHeaderContainer, ncBackButton, tvNcClassName, tvNcParticipants, tvNcGroupIndicator, tvNcGoogleAttribution, ivNcGoogleAttribution, recipientBar, chipGroup, hintText, searchViewContacts, searchHintView, rvRecipient, rvMessages, wlpMessages, containerForm, senderBox, messageInput, awayBanner, tvAwayMessage, 0);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
