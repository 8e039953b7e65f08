/*
 * Click listener that steps a ViewPager one page, with smooth scrolling, using the page index it
 * reads at click time.
 */
package app.attachments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.LoginFormBinding;

/* Action 0 moves the pager to the next page, any other value to the previous one. */
public final class PagerClickListener implements View.OnClickListener {

    public final int action;

    public final LoginFormBinding binding;

    public PagerClickListener(LoginFormBinding loginFormBinding, int action) {
        this.action = action;
        this.binding = loginFormBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The binding's btnForgotPwd view must be a ViewPager, or this cast throws
                // ClassCastException.
                ViewPager viewPager = (ViewPager) this.binding.btnForgotPwd;
                // ViewPager clamps out-of-range indexes, so on the last page of 3, asking for page
                // 3 keeps page 2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            default:
                ViewPager viewPager2 = (ViewPager) this.binding.btnForgotPwd;
                // On page 0 the request for -1 is clamped to 0, so nothing moves.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                break;
        }
    }
}
