/*
 * Renders one row of a lazy list from the row's scope, index, composer and change flags, reading
 * the element at that index from list. Both branches work the same way. They fold the caller's
 * change flags and the composer's own checks into a dirty mask, and skip the row when they can.
 * Otherwise they open a replace group and derive display values from the element and state. They
 * also remember an ItemClickLambda keyed on the callbacks and the element, so recomposition keeps
 * the same click instance. What state and extra hold depends on kind: a ChangeRoomClassState with
 * a nullable Ward, or an organization state with a dismiss callback.
 */
package app.pririlor

import app.classbadges.BadgeCount
import app.model3.Ward
import app.organization.events.ChangeOrganizationFavState as OrganizationState
import app.schedule.ClassInfo
import app.schedule.Teacher
import app.utils.BadgeCountUtils
import kotlin.jvm.internal.Lambda
import school.School

// Lazy list item content: kind 0 renders a class card, any other kind a school row
class ClassCardLambda(
    @JvmField val list: List<*>,
    @JvmField val state: Any?,
    @JvmField val extra: Any?,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val scope = o as F.c_2
                val index = (o1 as Number).toInt()
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                // When the caller left the scope bits (mask 6) unset, the composer is asked: 4
                // marks the scope changed, 2 marks it unchanged.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // The index uses the same scheme in bits 0x30: 32 means changed, 16 means
                // unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The row is skipped only when the masked flags equal 146, which holds the
                // unchanged values 2 and 16 with bit 0 clear, and the composer permits skipping;
                // e.g. dirty 150 (scope changed) renders.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must be in range and the element must be a ClassInfo, otherwise the
                    // lookup or the cast throws.
                    val classInfo = list[index] as ClassInfo
                    // Opened here and closed after the card call; every start must meet its end to
                    // keep the group structure balanced.
                    composer.startReplaceGroup(2105563476)
                    val className = classInfo.className
                    val owner = classInfo.classOwner
                    val ownerName = Cl.y_2.O0(
                        Cl.r_2.h0(arrayOf(owner.firstName, owner.lastName)) as Iterable<*>,
                        " ", null, null, 0, null, null, 62
                    ) as String
                    // An empty owner name counts as missing, so the teacher fallback below runs.
                    var teacherName: String? = if (ownerName.length <= 0) null else ownerName
                    if (teacherName == null) {
                        // Fall back to the first teacher of the class
                        val teacher = Cl.y_2.J0(classInfo.teachers) as Teacher?
                        teacherName = if (teacher != null) {
                            Cl.y_2.O0(
                                Cl.r_2.h0(arrayOf(teacher.firstName, teacher.lastName)) as Iterable<*>,
                                " ", null, null, 0, null, null, 62
                            ) as String?
                        } else {
                            null
                        }
                        // With no teacher either, an empty string is passed rather than null.
                        if (teacherName == null) {
                            teacherName = ""
                        }
                    }
                    val screenState = state as ChangeRoomClassState
                    // Selection needs two matches: the class's sectionId must equal
                    // selectedClassId, and the ward's userId (or an empty string when there is no
                    // ward) must equal currentSelectedWardId. The right class under another ward
                    // stays unselected.
                    val ward = extra as Ward?
                    val isSelected = if (classInfo.sectionId == screenState.selectedClassId) {
                        (ward?.userId ?: "") == screenState.currentSelectedWardId
                    } else {
                        false
                    }
                    // Sums the counts of every badge whose arnId matches the class; e.g. entries
                    // (A,2), (A,3) and (B,5) give 5 for class A, and no match gives 0.
                    val matchingBadges = ArrayList<BadgeCount>()
                    for (badge in screenState.badges as Iterable<*>) {
                        if ((badge as BadgeCount).arnId == classInfo.arnId) {
                            matchingBadges.add(badge)
                        }
                    }
                    var badgeCount = 0
                    for (badge in matchingBadges) {
                        badgeCount += badge.count
                    }
                    // hasBadge is derived from the summed total, not from any single badge entry.
                    val hasBadge = BadgeCountUtils.hasBadge(badgeCount)
                    composer.startReplaceGroup(760677474)
                    // `or` does not short-circuit, so all three changed checks run on every pass
                    // and the composer reads the same slots each time.
                    val invalid = composer.changed(onClick) or composer.changedInstance(classInfo) or composer.changedInstance(ward)
                    var onCardClick = composer.rememberedValue()
                    // A new click lambda is built when any key changed or when nothing has been
                    // remembered yet, which the Empty sentinel shows.
                    if (invalid || onCardClick === empty) {
                        onCardClick = ItemClickLambda(onClick, classInfo, ward)
                        composer.updateRememberedValue(onCardClick)
                    }
                    composer.endReplaceGroup()
                    ym.d_2.c(className, teacherName, null, hasBadge, isSelected, onCardClick as Function0<*>, composer, 0, 4)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val scope = o as F.c_2
                val index = (o1 as Number).toInt()
                val composer = o2 as androidx.compose.runtime.Composer
                val changed = (o3 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same range and type rule as the class branch applies, here with School
                    // elements.
                    val school = list[index] as School
                    composer.startReplaceGroup(-386450262)
                    val name = school.name
                    val selectedId = (state as OrganizationState).selectedOrgId
                    // A row is selected when its school id equals the state's selectedOrgId; with
                    // no match, no row is selected.
                    val isSelected = school.id == selectedId
                    composer.startReplaceGroup(-1536481601)
                    val onDismiss = extra as Function0<*>
                    // The remembered click is keyed on the dismiss callback, the click handler and
                    // the school, so a change to any of them rebuilds it.
                    val invalid = composer.changed(onDismiss) or composer.changed(onClick) or composer.changedInstance(school)
                    var onItemClick = composer.rememberedValue()
                    if (invalid || onItemClick === empty) {
                        onItemClick = ItemClickLambda(onDismiss, onClick, school)
                        composer.updateRememberedValue(onItemClick)
                    }
                    composer.endReplaceGroup()
                    com.bumptech.glide.c_2.f(name, null, isSelected, onItemClick as Function0<*>, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
