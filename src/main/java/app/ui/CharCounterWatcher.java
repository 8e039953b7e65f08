/*
 * Keeps the question form within its length limit as the user types. After each edit it enables
 * the send button only while the text has at most 500 characters. It also shows the current count
 * against 500 and colours the counter black within the limit and primaryRed beyond it.
 */
package app.ui;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import com.branelor.chippewahillsmi.R;
import com.branelor.core.ui.HaveQuestionView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.utils.StringUtils;

public final class CharCounterWatcher implements TextWatcher {

  public final HaveQuestionView view;

  public CharCounterWatcher(HaveQuestionView view) {
    this.view = view;
  }

  @Override 
  public final void afterTextChanged(Editable s) {
    // A null Editable gives a null length, which orZero turns into the int used below.
    Integer length = (s != null ? Integer.valueOf(s.length()) : null);
    int safeLength = StringUtils.orZero(length);
    
    // Lengths 0 through 500 are accepted; 500 enables sending, and 501 disables it and turns the
    // counter red.
    boolean valid = (safeLength >= 0 && 501 > safeLength);
    
    HaveQuestionView owner = this.view;
    ((MaterialButton) owner.binding.sendButton).setEnabled(valid);
    
    MaterialTextView counter = (MaterialTextView) owner.binding.charCounter;
    Integer currentLen = (s != null ? Integer.valueOf(s.length()) : null);
    int currentSafeLen = StringUtils.orZero(currentLen);
    
    // The char_counter format gets the current length and the fixed limit 500, for example 120 and
    // 500.
    String counterText = counter.getResources().getString(R.string.char_counter, Integer.valueOf(currentSafeLen), Integer.valueOf(500));
    counter.setText(counterText);
    
    Resources resources = counter.getResources();
    Integer textColorVal = null;
    if (valid) {
        textColorVal = Integer.valueOf(android.R.color.black);
    }
    
    // A null textColorVal, meaning the length is over the limit, selects primaryRed.
    int finalColorRes = (textColorVal != null) ? textColorVal.intValue() : R.color.primaryRed;
    counter.setTextColor(resources.getColor(finalColorRes, null));
  }

  /**
   * Left empty because only afterTextChanged reacts; TextWatcher requires all three methods.
   */
  @Override 
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override 
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
