/*
 * Hosts the participant class selector as Compose content: onCreateView builds a ComposeView and
 * sets ParticipantClassSelectorContent as its content, passing it both the fragment and the view.
 */
package com.branelor.chat.ui

import app.chat2.ParticipantClassSelectorContent
import app.chat2.ParticipantClassSelectorFragmentArgs
import app.chat2.lazyItemContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ParticipantClassSelectorFragment: Hilt_ParticipantClassSelectorFragment() {

    @JvmField val viewModel = navArgs<ParticipantClassSelectorFragmentArgs>() // the Lazy ParticipantClassSelectorContent reads

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is merely detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent(
                lazyItemContent(-1531435185, true, ParticipantClassSelectorContent(this@ParticipantClassSelectorFragment, this, 1))
            )
        }
    }
}
