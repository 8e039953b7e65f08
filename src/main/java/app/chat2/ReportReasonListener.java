/*
 * Radio-group listener that maps the checked button to a ReportReason and forwards it to the
 * report fragment.
 */
package app.chat2;

import android.widget.RadioGroup;
import chat.ReportReason;

import com.branelor.chat.ui.ReportMessageFragment;

public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {
    public ReportReasonListener(ReportMessageFragment tgt) {
        this.fragment = tgt;
    }

    public final ReportMessageFragment fragment;
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Reads the group's current checked id. When nothing is checked the id is -1, which falls
        // through to REASON_TYPE_OTHER, as does any button not listed here.
        int checked = radioGroup.getCheckedRadioButtonId();
        if (checked == com.branelor.chippewahillsmi.R.id.rb_illegal) {
            fragment.onReasonSelected(ReportReason.REASON_TYPE_ILLEGAL);
        } else if (checked == com.branelor.chippewahillsmi.R.id.rb_inappropiate) {
            fragment.onReasonSelected(ReportReason.REASON_TYPE_INAPPROPRIATE);
        } else if (checked == com.branelor.chippewahillsmi.R.id.rb_bullyng) {
            fragment.onReasonSelected(ReportReason.REASON_TYPE_BULLYING);
        } else {
            fragment.onReasonSelected(ReportReason.REASON_TYPE_OTHER);
        }
    }
}
