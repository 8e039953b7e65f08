package app.chat2;

import app.ui.screens.ChatThreadBinding;
import app.chat.model2.ClassesUiState;

import com.branelor.chat.ui.MessagesThreadFragment;

import java.util.Collection;

// Back press first drops focus from the message input, otherwise closes the thread.
public final class MessageFocusBackCallback extends e.t_2 {
    public final ChatThreadBinding binding;
    public final MessagesThreadFragment fragment;

    public MessageFocusBackCallback(ChatThreadBinding binding, MessagesThreadFragment fragment) {
        super(true);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        ChatThreadBinding binding = this.binding;
        if (binding.messageInput.hasFocus() && (!((Collection) ((hm.y0_2) fragment.getViewModel().selectedRecipientsHolder.stateFlow).getValue()).isEmpty())) {
            binding.messageInput.clearFocus();
            return;
        }
        ChatThreadViewModel vm = fragment.getViewModel();
        ClassesUiState closeEvent = new ClassesUiState(new Object(), false);
        hm.y0_2 closeEventFlow = vm.closeEvent;
        closeEventFlow.n(null, closeEvent);
    }
}
