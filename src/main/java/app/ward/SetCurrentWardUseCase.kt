package app.ward

import app.repository.WardRepository

/** The "set current ward" use case (callers name it OwnerSource): makes [wardId] the ward the rooms screens show. */
class SetCurrentWardUseCase(private val repository: WardRepository) {
    suspend operator fun invoke(wardId: String) {
        repository.setCurrentWardId(wardId)
    }
}
