package app.behavior

import android.widget.TextView
import app.binding.views.RecordAudioBinding

/** The student's point count on the overview (UpdateCountLambda, CollectRewardsStateLambda set it). */
val RecordAudioBinding.count: TextView get() = totalPoints

/** The activity log's "no activity" text (ActivityLogPagingCollector shows it while the log is empty). */
val app.binding.StudentNotesFragmentBinding.tvEmptyActivityLog: android.view.View get() = emptyStateText
