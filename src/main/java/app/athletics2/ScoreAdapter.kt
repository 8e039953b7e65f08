/*
 * Binds paged athletics score and schedule items to recycled rows of a RecyclerView. For each
 * item, onBindViewHolder fills in the date, time and address, and builds the score line views
 * fresh. It then chooses between a centered versus title, a plain title, or four team name and
 * score views. The item's expanded flag sets the button group and the turn of the arrow. Button
 * taps go to ScoreClickListener instances, which reach the view model through ScoreViewHolder. A
 * tap on the row flips expanded and asks for a rebind, so the visible state is recomputed from the
 * item.
 */
package app.athletics2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.staff.KindItemCallback
import app.utils.StringUtils
import athletics.ui.AthleticsScoreScheduleUI
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.AthleticsListItemBinding
import androidx.paging.PagingDataAdapter as ListAdapterBase

/**
 * Items come from paged data, so a position may have no item yet; the view model is not used here
 * and is only handed on to each holder.
 */
internal class ScoreAdapter(
    private val viewModel: AthleticsViewModel
) : ListAdapterBase<AthleticsScoreScheduleUI, ScoreViewHolder>(diffCallback) {

    var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholder positions; returning early leaves
        // whatever the recycled holder showed before.
        val score = getItem(position) ?: return

        with(holder.binding) {
            with(bAddToCalendar) {
                // The add-to-calendar action reads its start time from dateTime, so the button is
                // hidden for items without one.
                visibility = if (score.dateTime != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            tvDate.text = score.date
            tvTime.text = score.time

            with(llScoreLines) {
                // Holders are recycled, so without clearing, the previous item's lines would pile
                // up under the new ones.
                removeAllViews()
                if (score.scoreLines.isNotEmpty()) {
                    visibility = View.VISIBLE
                    score.scoreLines.forEach { line ->
                        addView(
                            TextView(context).apply {
                                text = line.text
                                maxLines = 1
                                setTextAppearance(R.style.TextAppearance_Branelor_Body1)
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // The start, top and end margins reuse existing values; only
                                    // the bottom margin comes from c_2.x(8).
                                    setMargins(marginStart, marginTop, marginEnd, android.support.v4.media.session.c_2.x(8))
                                }
                                textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
                            }
                        )
                    }
                } else {
                    visibility = View.GONE
                }
            }
            ivExpandCollapseArrow.rotation = if (score.expanded) 180f else 0f

            with(tvTitle) {
                val awayTeamName = score.awayTeam
                val homeTeamName = score.homeTeam
                val isMultiLineAllowed = score.multiLine
                val isTwoTeams = score.isVersus

                // Worked cases: versus and multiLine gives a centered "versus" title with the team
                // views hidden; versus and not multiLine hides the title and shows all four team
                // views; not versus with title "Meet" shows "Meet" start-aligned.
                if (isTwoTeams && isMultiLineAllowed) {
                    // A multi-line versus row with either team name empty shows neither the title
                    // nor the team views.
                    if (homeTeamName.isEmpty() || awayTeamName.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                        text = context.getString(R.string.versus, homeTeamName, awayTeamName)
                        // lineCount is only known after layout, so the check is posted; when the
                        // text wraps, dropping the top constraint lets the title grow instead of
                        // staying pinned to the top.
                        post {
                            if (lineCount > 1) {
                                tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    topToTop = ConstraintLayout.LayoutParams.UNSET
                                }
                            }
                        }

                        visibility = View.VISIBLE
                    }
                } else {
                    val isSingleTeam = !isTwoTeams
                    val isTitleDefined = score.title.isNotEmpty()

                    if (isSingleTeam && isTitleDefined) {
                        text = score.title
                        textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }

                    val isEventTypeVisible = isSingleTeam && isTitleDefined
                    visibility = if (isEventTypeVisible) {
                        this@with.text = score.title
                        this@with.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                tvAwayTeamName.text = score.awayTeam
                // The four team views share one rule: they show only for single-line versus rows,
                // because multi-line versus rows use tvTitle instead.
                tvAwayTeamName.visibility = if (score.isVersus && !score.multiLine) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvAwayTeamScore.text = score.awayScore
                tvAwayTeamScore.visibility = if (score.isVersus && !score.multiLine) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvHomeTeamName.text = score.homeTeam
                tvHomeTeamName.visibility = if (score.isVersus && !score.multiLine) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvHomeTeamScore.text = score.homeScore
                tvHomeTeamScore.visibility = if (score.isVersus && !score.multiLine) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            with(tvAddress) {
                text = score.address
                // The address text and the open-in-map button below use the same hasText check, so
                // the map button never appears without an address.
                visibility = if(StringUtils.hasText(score.address)) View.VISIBLE else View.GONE
            }

            groupButtons.visibility = if (score.expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Listeners are rebuilt on every bind so each captures the item currently shown in
            // this holder, not one from an earlier bind.
            bShare.setOnClickListener(ScoreClickListener(holder, score, ScoreClickListener.ACTION_TYPE_SHARE))
            bAddToCalendar.setOnClickListener(ScoreClickListener(holder, score, ScoreClickListener.ACTION_TYPE_ADD_TO_CALENDAR))
            with(bOpenInMap) {
                setOnClickListener(ScoreClickListener(holder, score, ScoreClickListener.ACTION_TYPE_OPEN_IN_MAP))
                visibility = if(StringUtils.hasText(score.address)) View.VISIBLE else View.GONE
            }

            // A tap on the row shows or hides its score lines and buttons
            holder.itemView.setOnClickListener {
                // The flag lives on the item object, so it survives holder recycling for as long
                // as the same item is held; notifyItemChanged reruns onBindViewHolder, which reads
                // it for the arrow and button group.
                score.expanded = !score.expanded
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {

        /**
         * PagingDataAdapter uses this callback to decide which items and contents changed; the
         * cast is unchecked, so a type mismatch would only surface at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        private val diffCallback = KindItemCallback(6) as DiffUtil.ItemCallback<AthleticsScoreScheduleUI>
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the view model goes into
     * the holder so click listeners can reach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        return ScoreViewHolder(
            AthleticsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )
    }
}
