package app.media.home

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.chippewahillsmi.databinding.ApptegySwitchBinding

// BranelorSwitch's views under the names its click handler (ClickDispatcher 22) reads: the school-app label (recoloured
// by ColorAnimationUpdateListener 1), the rooms label (2) and the sliding background (3).
val ApptegySwitchBinding.secondaryView: AppCompatTextView get() = tvSchoolApp
val ApptegySwitchBinding.primaryView: AppCompatTextView get() = tvRooms
val ApptegySwitchBinding.tertiaryView: View get() = vBg
