package com.branelor.forms.ui.details

// Progress of a forms request (loading the questions, submitting the answers).
enum class LoadingState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
