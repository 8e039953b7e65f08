package app.chat2;

import java.util.TimerTask;

public final class DelayedScrollTask extends TimerTask {
    public final ChatThreadViewModel viewModel;

    public DelayedScrollTask(ChatThreadViewModel chatThreadViewModel, int index) {
        this.viewModel = chatThreadViewModel;
        this.index = index;
    }

    @Override
    public final void run() {
        ChatThreadViewModel chatThreadViewModel = viewModel;
        em.z_2.u(h2.c0_2.l(chatThreadViewModel), null, null, new MessageLengthValidator(chatThreadViewModel, index, null), 3);
    }


    public final int index;
}
