/*
 * Bundles many unrelated orderings into one Comparator, chosen by the kind passed to the
 * constructor. Each case casts both arguments to the type it expects, so an instance must only
 * compare elements of its kind's type or it throws ClassCastException. Most cases sort ascending
 * by a name, position or number. Cases 9, 11 and 19 swap the arguments to sort descending, and
 * cases 3, 4 and 13 combine or fall back between several keys.
 */
package app.chat.mapper;

import adapters.PrefetchTask;
import adapters.SortableEntry;

import views.ButtonState;
import views.FormV2ViewModel;

import app.forms.Element2;
import app.pbis.PbisIncentive;
import app.pbis.PbisNote;
import app.chat.models.ParticipantUI2;
import app.model3.Ward;
import app.survey.ui2.OptionUI;
import app.user.ui.ItemMenuWardUI;

import items.RankedItem;
import menu.MenuCategory;
import ordering.CompareUtils;
import pager.PageInfo;
import pager.PageLayoutParams;
import samples.SampleInfo;

import school.Filter;
import school.School;
import school.Section;

import android.view.View;

import com.branelor.chat.provider.repository.remote.models.ParticipantDTO;
import com.launchdarkly.sdk.android.q_2;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; 0 to 25 select a case, and any other value orders views by their top
     * edge.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int result;
        switch (this.kind) {
            case 0:
                return CompareUtils.compareValues(((ParticipantDTO) lhs).getFirstName(), ((ParticipantDTO) rhs).getFirstName());
            case 1:
                return CompareUtils.compareValues(((Ward) lhs).getFirstName(), ((Ward) rhs).getFirstName());
            case 2:
                return ((SortableEntry) lhs).order - ((SortableEntry) rhs).order;
            case 3:
                PrefetchTask task1 = (PrefetchTask) lhs;
                PrefetchTask task2 = (PrefetchTask) rhs;
                // diff starts at 1, so the branches that fall through without setting it put lhs
                // after rhs.
                int diff = 1;
                boolean lhsNoView = task1.recyclerView == null;
                boolean rhsNoView = task2.recyclerView == null;
                // Ranking: a task with a recyclerView precedes one without, then an urgent task
                // precedes a non-urgent one, then the higher velocity comes first, and equal
                // velocities fall back to the smaller distance first.
                if (lhsNoView == rhsNoView) {
                    boolean lhsImmediate = task1.urgent;
                    if (lhsImmediate != task2.urgent) {
                        if (lhsImmediate) {
                            result = -1;
                            return result;
                        }
                    } else {
                        // The reversed subtraction sorts by velocity descending: lhs 5 and rhs 3
                        // give 3 - 5 = -2, so lhs comes first.
                        diff = task2.velocity - task1.velocity;
                        if (diff == 0) {
                            result = task1.distance - task2.distance;
                            return result;
                        }
                    }
                } else if (!lhsNoView) {
                    result = -1;
                    return result;
                }

                result = diff;
                return result;
            case 4:
                MenuCategory itemMenu_cat1 = (MenuCategory) lhs;
                MenuCategory itemMenu_cat2 = (MenuCategory) rhs;
                // displayName is preferred, and name is used only when displayName is null; the
                // case-insensitive comparison ranks "apple" and "Apple" as equal.
                String str1 = itemMenu_cat2.displayName;
                String name2 = str1 == null ? itemMenu_cat2.name : str1;
                String str2 = itemMenu_cat1.displayName;
                String name1 = str2 == null ? itemMenu_cat1.name : str2;

                return name1.compareToIgnoreCase(name2);
            case 5:
                return CompareUtils.compareValues(((Element2) lhs).getPosition(), ((Element2) rhs).getPosition());
            case 6:
                return CompareUtils.compareValues(((Section) lhs).getPosition(), ((Section) rhs).getPosition());
            case 7:
                return CompareUtils.compareValues(((Filter) lhs).getPosition(), ((Filter) rhs).getPosition());
            case 8:
                return CompareUtils.compareValues(((School) lhs).getPosition(), ((School) rhs).getPosition());
            case 9:
                // The arguments are swapped here and in case 11, so later createdAt values sort
                // first.
                return CompareUtils.compareValues(((PbisIncentive) rhs).getCreatedAt(), ((PbisIncentive) lhs).getCreatedAt());
            case 10:
                return CompareUtils.compareValues(((ParticipantUI2) lhs).getFullName(), ((ParticipantUI2) rhs).getFullName());
            case 11:
                return CompareUtils.compareValues(((PbisNote) rhs).getCreatedAt(), ((PbisNote) lhs).getCreatedAt());
            case 12:
                return ((PageInfo) lhs).position - ((PageInfo) rhs).position;
            case 13:
                PageLayoutParams layoutParams1 = (PageLayoutParams) ((View) lhs).getLayoutParams();
                PageLayoutParams layoutParams2 = (PageLayoutParams) ((View) rhs).getLayoutParams();
                boolean lhsPinned = layoutParams1.pinned;
                boolean rhsPinned = layoutParams2.pinned;
                if (lhsPinned != rhsPinned) {
                    // Pinned views sort after unpinned ones; views with the same pin state order
                    // by position ascending.
                    return lhsPinned ? 1 : -1;
                }

                return layoutParams1.position - layoutParams2.position;
            case 14:
                return CompareUtils.compareValues(((OptionUI) lhs).getPosition(), ((OptionUI) rhs).getPosition());
            case 15:
                return CompareUtils.compareValues(((OptionUI) lhs).getPosition(), ((OptionUI) rhs).getPosition());
            case 16:
                return CompareUtils.compareValues(((ItemMenuWardUI) lhs).getFirstName(), ((ItemMenuWardUI) rhs).getFirstName());
            case 17:
                return ((int[]) lhs)[0] - ((int[]) rhs)[0];
            case 18:
                return Long.compare((long) ((Long) lhs), (long) ((Long) rhs));
            case 19:
                // The swapped arguments put map entries with the larger Integer value first.
                return CompareUtils.compareValues((Integer) ((Map.Entry) rhs).getValue(), (Integer) ((Map.Entry) lhs).getValue());
            case 20:
                // Relies on natural ordering, so the elements must be mutually Comparable.
                return ((Comparable) lhs).compareTo((Comparable) rhs);
            case 21:
                {
                    q_2 entry1 = (q_2) lhs;
                    q_2 entry2 = (q_2) rhs;

                    return Long.compare(entry1.b, entry2.b);
                }

            case 22:
                return ((RankedItem) lhs).rank - ((RankedItem) rhs).rank;
            case 23:
                {
                    SampleInfo sampleInfo1 = (SampleInfo) lhs;
                    SampleInfo sampleInfo2 = (SampleInfo) rhs;

                    return Integer.compare(sampleInfo1.index, sampleInfo2.index);
                }

            case 24:
                return CompareUtils.compareValues(((School) lhs).getPosition(), ((School) rhs).getPosition());
            case 25:
                WeakHashMap viewMap = FormV2ViewModel.viewMap;
                float l1 = ButtonState.getZ((View) lhs);
                float l2 = ButtonState.getZ((View) rhs);

                int sign = 0;
                // Higher z comes first; if either value is NaN, neither test holds and the pair
                // compares as equal.
                if (l1 > l2) {
                    sign = -1;
                } else if (l1 < l2) {
                    sign = 1;
                }

                return sign;
            default:
                // Ascending top, so views higher on screen come first.
                return ((View) lhs).getTop() - ((View) rhs).getTop();
        }
    }
}
