/*
 * Packs two fragment actions into one Function0, chosen by the id given at construction. Id 0
 * clears the selected article on the fragment's view model. Any other id marks the shared
 * notifications view model's source as the top header. Both paths return Unit.
 */
package news2;

import com.branelor.media.news.ui.NewsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.NewsSection;
import app.ui.NotificationsViewModel;

public final class NewsActionCallback implements Function0 {
    public final int $r8$classId;
    public final NewsFragment f$0;

    public NewsActionCallback(NewsFragment newsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = newsFragment;
    }

    @Override
    public final Object invoke() {
        // The id is fixed for the callback's lifetime, so one instance always runs the same
        // action.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.getViewModel().selectArticle(null);
                return Unit.INSTANCE;
            // This branch covers every id except 0. NewsSubtitleLambda passes 1 here for the
            // toolbar subtitle click. The cast throws ClassCastException if the shared view model
            // is not a NotificationsViewModel.
            default:
                ((NotificationsViewModel) this.f$0.getSharedViewModel()).setSource(NewsSection.TOP_HEADER);
                return Unit.INSTANCE;
        }
    }
}
