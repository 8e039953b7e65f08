package com.branelor.core.ui

import com.branelor.chippewahillsmi.R

/**
 * What a loading screen shows: whether it is loading, the string resource of its progress or
 * result message ([label]), and whether that message is an error.
 */
data class ViewState(
    val isLoading: Boolean = false,
    val progress: Int = R.string.loading_progress,
    val isError: Boolean = false,
) {
    /** The string resource shown for this state. */
    val label: Int
        get() = progress
}
