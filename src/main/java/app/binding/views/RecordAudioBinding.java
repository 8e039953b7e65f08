// Generated-style view binding that the release build merged for several layouts (the variant says which),
// written by hand: form questions (rooms_form_multiple_choice_question 9, rooms_form_date_time_question 8,
// rooms_form_esignature_question 10), fragment_message_details (1), esignature_email_validation (2),
// student_overview_fragment (3).
package app.binding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class RecordAudioBinding implements ViewBinding {

    // Which of the layouts this binding was built for
    public final int variant;
    public final ViewGroup root;
    public final ViewGroup rootLayout;

    // Form questions (variants 8, 9, 10), in the order the constructor takes them
    public final View dropdownCheck;
    public final View optionsContainer;
    public final View optionsRecycler;
    public final View optionalIndicator;
    public final View questionView;
    public final View descriptionView;
    public final View titleView;
    public final View timeView;
    public final View errorView;
    public final View divider;

    // fragment_message_details (variant 1)
    public final View ivAttachmentSize;
    public final View seenArrow;
    public final View iv_dropdown_arrow;
    public final View sentArrow;
    public final View iv_dropdown_arrow_sent;
    public final RecyclerView rvSeen;
    public final RecyclerView rvSent;
    public final View seenCard;
    public final View sentCard;
    public final View timeAgo;
    public final MaterialToolbar toolbar;
    public final TextView tvMessage;

    // esignature_email_validation (variant 2)
    public final ConstraintLayout authCodeCl;
    public final AppCompatImageButton backButton;
    public final Button resendCodeButton;
    public final MaterialButton cancelButton;
    public final ConstraintLayout emailValidationCl;
    public final TextInputEditText etAnswer;
    public final ImageView ivVerificationLock;
    public final com.branelor.core.ui.customviews.OtpView otpView;
    public final MaterialButton sendCodeButton;
    public final ConstraintLayout toolbarLayout;

    // student_overview_fragment (variant 3)
    public final ConstraintLayout allData;
    public final ConstraintLayout noData;
    public final CardView redeemable;
    public final ImageView avatar;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView name;
    public final TextView totalPoints;
    public final TextView tooltip;
    public final WaitListProgress progress;

    private RecordAudioBinding(int variant, ViewGroup root, View... views) {
        this.variant = variant;
        this.root = root;
        this.rootLayout = root;
        boolean form = variant >= 8;
        this.dropdownCheck = form ? views[0] : null;
        this.optionsContainer = form ? views[1] : null;
        this.optionsRecycler = form ? views[2] : null;
        this.optionalIndicator = form ? views[3] : null;
        this.questionView = form ? views[4] : null;
        this.descriptionView = form ? views[5] : null;
        this.titleView = form ? views[6] : null;
        this.timeView = form ? views[7] : null;
        this.errorView = form ? views[8] : null;
        this.divider = form ? views[9] : null;

        boolean details = variant == 1;
        this.ivAttachmentSize = details ? views[0] : null;
        this.seenArrow = details ? views[1] : null;
        this.iv_dropdown_arrow = this.seenArrow;
        this.sentArrow = details ? views[2] : null;
        this.iv_dropdown_arrow_sent = this.sentArrow;
        this.rvSeen = details ? (RecyclerView) views[3] : null;
        this.rvSent = details ? (RecyclerView) views[4] : null;
        this.seenCard = details ? views[5] : null;
        this.sentCard = details ? views[6] : null;
        this.timeAgo = details ? views[7] : null;
        this.toolbar = details ? (MaterialToolbar) views[8] : null;
        this.tvMessage = details ? (TextView) views[9] : null;

        boolean email = variant == 2;
        this.authCodeCl = email ? (ConstraintLayout) views[0] : null;
        this.backButton = email ? (AppCompatImageButton) views[1] : null;
        this.resendCodeButton = email ? (Button) views[2] : null;
        this.cancelButton = email ? (MaterialButton) views[3] : null;
        this.emailValidationCl = email ? (ConstraintLayout) views[4] : null;
        this.etAnswer = email ? (TextInputEditText) views[5] : null;
        this.ivVerificationLock = email ? (ImageView) views[6] : null;
        this.otpView = email ? (com.branelor.core.ui.customviews.OtpView) views[7] : null;
        this.sendCodeButton = email ? (MaterialButton) views[8] : null;
        this.toolbarLayout = email ? (ConstraintLayout) views[9] : null;

        boolean overview = variant == 3;
        this.allData = overview ? (ConstraintLayout) views[0] : null;
        this.noData = overview ? (ConstraintLayout) views[1] : null;
        this.redeemable = overview ? (CardView) views[2] : null;
        this.avatar = overview ? (ImageView) views[3] : null;
        this.recycler = overview ? (RecyclerView) views[4] : null;
        this.swipeRefresh = overview ? (SwipeRefreshLayout) views[5] : null;
        this.name = overview ? (TextView) views[6] : null;
        this.totalPoints = overview ? (TextView) views[7] : null;
        this.tooltip = overview ? (TextView) views[8] : null;
        this.progress = overview ? (WaitListProgress) views[9] : null;
    }

    // Form questions: root, then dropdown/date, options container/question, options list/description, ... , divider
    public RecordAudioBinding(ViewGroup root, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, int variant) {
        this(variant, root, view, view2, view3, view4, view5, view6, view7, view8, view9, view10);
    }

    // fragment_message_details
    public RecordAudioBinding(ConstraintLayout root, ImageView ivAttachmentSize, ImageView ivDropdownArrow, ImageView ivDropdownArrowSent, RecyclerView rvSeen, RecyclerView rvSent, CardView seenCard, CardView sentCard, TimeAgo timestamp, MaterialToolbar toolbar, TextView tvMessage) {
        this(1, root, ivAttachmentSize, ivDropdownArrow, ivDropdownArrowSent, rvSeen, rvSent, seenCard, sentCard, timestamp, toolbar, tvMessage);
    }

    // esignature_email_validation
    public RecordAudioBinding(ConstraintLayout root, ConstraintLayout authCodeCl, AppCompatImageButton backButton, Button resendCodeButton, MaterialButton cancelButton, ConstraintLayout emailValidationCl, TextInputEditText etAnswer, ImageView ivVerificationLock, com.branelor.core.ui.customviews.OtpView otpView, MaterialButton sendCodeButton, ConstraintLayout toolbar) {
        this(2, root, authCodeCl, backButton, resendCodeButton, cancelButton, emailValidationCl, etAnswer, ivVerificationLock, otpView, sendCodeButton, toolbar);
    }

    // student_overview_fragment
    public RecordAudioBinding(SwipeRefreshLayout root, ConstraintLayout allData, ConstraintLayout noData, CardView redeemable, ImageView avatar, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TextView name, TextView totalPoints, TextView tooltip, WaitListProgress progress) {
        this(3, root, allData, noData, redeemable, avatar, recycler, swipeRefresh, name, totalPoints, tooltip, progress);
    }

    // The e-signature question of a form (variant 10)
    public static RecordAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.rooms_form_esignature_question, viewGroup, false);
        int i = R.id.iv_esignature_accepted;
        View accepted = ViewBindings.findChildViewById(inflate, i);
        if (accepted != null) {
            i = R.id.tv_esignature_signature;
            View signature = ViewBindings.findChildViewById(inflate, i);
            if (signature != null) {
                i = R.id.tv_esignature_question;
                View question = ViewBindings.findChildViewById(inflate, i);
                if (question != null) {
                    i = R.id.tv_esignature_question_description;
                    View description = ViewBindings.findChildViewById(inflate, i);
                    if (description != null) {
                        i = R.id.tv_esignature_question_number;
                        View number = ViewBindings.findChildViewById(inflate, i);
                        if (number != null) {
                            i = R.id.b_esignature_accept;
                            View accept = ViewBindings.findChildViewById(inflate, i);
                            if (accept != null) {
                                i = R.id.tv_esignature_optional_indicator;
                                View optional = ViewBindings.findChildViewById(inflate, i);
                                if (optional != null) {
                                    i = R.id.et_esignature_answer;
                                    View answer = ViewBindings.findChildViewById(inflate, i);
                                    if (answer != null) {
                                        i = R.id.tv_text_answer_error;
                                        View error = ViewBindings.findChildViewById(inflate, i);
                                        if (error != null) {
                                            i = R.id.view;
                                            View divider = ViewBindings.findChildViewById(inflate, i);
                                            if (divider != null) {
                                                return new RecordAudioBinding((ConstraintLayout) inflate, accepted, signature, question, description, number, accept, optional, answer, error, divider, 10);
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    // Under the names ActionClickListener reads (cases 1, 17, 27): the e-mail check (variant 2: the e-mail part,
    // the code part, the send button), the student overview (variant 3: its refresh layout) and the multiple choice
    // question (variant 9: its dropdown, options list and selected-options count).
    public final View getContent() { return variant == 2 ? emailValidationCl : swipeRefresh; }
    public final View getHeader() { return variant == 2 ? authCodeCl : dropdownCheck; }
    public final View getActionButton() { return sendCodeButton; }
    // The action button under the name the link field's watcher (MultiFieldTextWatcher case 2) enables it by.
    public final View getSubmitButton() { return sendCodeButton; }
    public final View getOptionsList() { return optionsRecycler; }
    public final View getSelectedCount() { return timeView; }
}
