/*
 * Back handler that reads the binding's message input and the fragment's view model on each press.
 */
package app.chat2;

import app.ui.screens.ChatThreadBinding;

import com.branelor.chat.ui.MessagesThreadFragment;

import java.util.Collection;

// Back press first drops focus from the message input, otherwise closes the thread.
public final class MessageFocusBackCallback extends androidx.activity.OnBackPressedCallback {
    public final ChatThreadBinding binding;
    public final MessagesThreadFragment fragment;

    public MessageFocusBackCallback(ChatThreadBinding binding, MessagesThreadFragment fragment) {
        // Passing true makes the callback enabled from the moment it is registered.
        super(true);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        ChatThreadBinding binding = this.binding;
        // Focus is cleared only when the input has focus and the selected-recipients collection is
        // non-empty. With no recipients selected, a focused input still leads to onClose.
        if (binding.messageInput.hasFocus() && (!((Collection) fragment.getViewModel().getSelectedRecipientsHolder().getStateFlow().getValue()).isEmpty())) {
            binding.messageInput.clearFocus();
            return;
        }
        ChatThreadViewModel vm = fragment.getViewModel();
        vm.onClose();
    }
}
