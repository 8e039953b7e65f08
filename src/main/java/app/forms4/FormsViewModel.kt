package app.forms4

import app.analytics.Analytics
import app.chat.data.ChatFlowWrapper
import app.coroutines.resume.FormsRepository
import lambdas.PagingFlowSource
import app.model3.Ward
import app.serialization.ResultUtils
import app.ui.NavigationViewModel
import app.ward.WardSelectionUseCase

class FormsViewModel(
    val analytics: Analytics,
    getCurrentWardUseCase: WardSelectionUseCase,
    val formsDataSourceFactory: FormsRepository
) : NavigationViewModel() {

    val pagedForms = getPagedForms()

    val wardState = h2.P_2(0)
    val wardIdState = wardState

    var selectedTab = 0
    var wardFilter: Ward? = null

    val wardStream =
        hm.m_2.z(
            ChatFlowWrapper(ResultUtils.v(getCurrentWardUseCase.observeWards()), this, 6),
            h2.c0_2.l(this),
            hm.n0_2.a,
            ""
        )

    init {
        hm.m_2.w(
            hm.r_2(getCurrentWardUseCase.observeWards(), CurrentWardAction(this, null), 2),
            h2.c0_2.l(this)
        )
    }

    private fun getPagedForms() = app.coroutine2.M_2.d(
        v3.z0_2(
            app.coroutine2.X0_2(PagingFlowSource(29, this), null),
            app.coroutine2.Y0_2(20, 20, 50),
            null
        ).e,
        h2.c0_2.l(this)
    )

}
