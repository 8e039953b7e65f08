package com.branelor.chat.ui

import K6.ParticipantClassSelectorContent
import K6.ParticipantClassSelectorFragmentArgs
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

    val viewModel: ParticipantClassSelectorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent(
                ParticipantClassSelectorContent(this@ParticipantClassSelectorFragment, this, 1)
            )
        }
    }
}
