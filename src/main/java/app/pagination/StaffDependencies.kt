/*
 * Bundles, through an injected constructor, the same three dependencies that the staff-mode
 * constructor of ListPagingSource takes.
 */
package app.pagination

import app.helpers.RemoteDataMapper as SearchStaffMembersRemoteDataMapper
import app.remote.mapper.RemoteDataMapper
import app.ui.DialogHelper
import javax.inject.Inject

class StaffDependencies
@Inject
constructor(
    val staffUIDataMapper: DialogHelper,
    val searchStaffMembersUseCase: SearchStaffMembersRemoteDataMapper,
    val getStaffMembersUseCase: RemoteDataMapper
)
