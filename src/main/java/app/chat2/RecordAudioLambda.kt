package app.chat2

import androidx.lifecycle.ViewModelProvider
import com.branelor.chat.ui.RecordAudioMessageFragment

/**
 * Lambdas used by RecordAudioMessageFragment.
 */

/**
 * Unchecks the play toggle.
 */
internal val RecordAudioMessageFragment.onAutoPlayDisabled: () -> Unit
    get() = {
        binding.playToggle.isChecked = false
    }

/**
 * Supplies the fragment's default view model factory.
 */
internal val RecordAudioMessageFragment.defaultFactoryProducer: () -> ViewModelProvider.Factory
    get() = { defaultViewModelProviderFactory }
