/*
 * Runs one thread action chosen by kind: kind 0 enables translations, kind 1 dismisses the
 * translate banner, and any other kind returns the WorkManager for the fragment's context.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadFragment
import androidx.work.WorkManager as WorkManagerWrapper

class FragmentActionSupplier(private val fragment: MessagesThreadFragment, private val kind: Int) :
    () -> Any {
    override fun invoke() = when (kind) {
        0 -> fragment.viewModel.onAction(EnableTranslationsState())
        1 -> fragment.viewModel.onAction(TranslateBannerDismissed2())
        else -> WorkManagerWrapper.getInstance(fragment.requireContext())
    }
}
