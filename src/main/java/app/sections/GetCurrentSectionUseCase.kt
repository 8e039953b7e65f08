package app.sections

import app.school.SchoolFlowProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import school.Section

/** The section the user has open (null until one is), as [SchoolFlowProvider] observes it. */
class GetCurrentSectionUseCase @Inject constructor(private val provider: SchoolFlowProvider) {
    operator fun invoke(): Flow<Section?> = provider.observeSchools().map { it as Section? }
}
