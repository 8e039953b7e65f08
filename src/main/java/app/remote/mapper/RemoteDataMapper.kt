package app.remote.mapper

import android.net.Uri
import app.core.base.DataResult
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.forms.api.BrandApi
import app.school.SchoolFlowProvider
import app.staff.StaffDirectory
import app.staff.StaffMember
import com.branelor.media.staff.provider.repository.remote.api.StaffApi
import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import com.branelor.media.organization.provider.repository.remote.api.OrganizationApi
import com.branelor.media.organization.provider.repository.remote.api.models.OrganizationInfoResponse
import com.branelor.media.organization.provider.repository.remote.api.models.RemoteSectionType
import com.branelor.media.organization.provider.repository.remote.api.models.SchoolDTO
import com.branelor.media.organization.provider.repository.remote.api.models.SectionDTO
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import school.FeedSectionType
import school.Filter
import school.School
import school.SchoolSettings
import school.Section

/**
 * A remote data source (the release build merged several into this one class): [primary] is the API it
 * calls, [secondary] the context its calls run in. As the schools source (SchoolsRepository.remote) it loads
 * the district's schools from [OrganizationApi] and maps them to the app's [School] model; as the brand
 * source it reads brands from [BrandApi]; as the staff
 * source (StaffDependencies.getStaffMembersUseCase) it loads pages of the current section's staff directory
 * from [StaffApi], the section read from [sections].
 */
class RemoteDataMapper(
    @JvmField val primary: Any?,
    @JvmField val secondary: CoroutineContext,
) {
    /** The current-section use case, for the sources that read a section (staff). */
    @JvmField
    var sections: SchoolFlowProvider? = null

    constructor(staffApi: StaffApi, getCurrentSectionUseCase: SchoolFlowProvider, context: CoroutineContext) : this(staffApi, context) {
        sections = getCurrentSectionUseCase
    }

    /** The brand [brandId] (name, logo, colours) from [BrandApi], as the brand source (ContentWrapper.getBrand's). */
    suspend fun fetchBrand(brandId: String?): DataResult {
        if (brandId.isNullOrEmpty()) return DataResultFailure(GenericError)
        val response = try {
            (primary as BrandApi).fetchBrand(brandId)
        } catch (e: Exception) {
            return DataResultFailure(e)
        }
        val body = response.body()
        return if (!response.isSuccessful || body == null) DataResultFailure(GenericError) else DataResultSuccess(body)
    }

    /** A page of the staff directory ([Success] of [StaffDirectory]), of the role [roleId] or of everyone. */
    suspend fun fetchScoresForTeam(roleId: Long?, page: Int, pageSize: Int): LazyHolder = withContext(secondary) {
        val section = sections?.firstSchool() as? Section ?: return@withContext DefaultLazyHolder()
        val response = try {
            (primary as StaffApi).getStaffMembers(section.id, roleId, page, pageSize)
        } catch (e: Exception) {
            return@withContext DefaultLazyHolder()
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) DefaultLazyHolder()
        else Success(toStaffDirectory(body))
    }

    /** The district's schools, sorted by position; the HTTP cache may answer while younger than [cacheDuration] ms. */
    suspend fun fetchSchools(cacheDuration: Long): DataResult = withContext(secondary) {
        val response = try {
            (primary as OrganizationApi).fetchOrganizationInfo("max-age=${cacheDuration / 1000}")
        } catch (e: Exception) {
            return@withContext DataResultFailure(e)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) DataResultFailure(GenericError)
        else DataResultSuccess(toSchools(body))
    }

    companion object {
        fun toStaffDirectory(response: StaffDirectoryResponse): StaffDirectory = StaffDirectory(
            lastPage = response.meta?.links?.last?.let { Uri.parse(it).getQueryParameter("page_no")?.toIntOrNull() } ?: 1,
            staffMembers = (response.directories ?: response.directory ?: response.results).orEmpty().map {
                StaffMember(it.id ?: 0L, it.avatar.orEmpty(), it.first.orEmpty(), it.last.orEmpty(),
                    it.fullName ?: listOfNotNull(it.first, it.last).joinToString(" "), it.email.orEmpty(), it.phoneNumber.orEmpty(),
                    it.link.orEmpty(), it.title.orEmpty(), it.department.orEmpty(), it.filterColor.orEmpty())
            }
        )

        fun toSchools(response: OrganizationInfoResponse): List<School> {
            val formsEnabled = response.featureFlags?.isFormsEnabled ?: false
            return response.schools.orEmpty().filter { it.id != null }.map { toSchool(it, formsEnabled) }.sortedBy { it.position }
        }

        fun toSchool(dto: SchoolDTO, formsEnabled: Boolean): School {
            val mobile = dto.settings?.mobile
            return School(
                id = dto.id ?: 0L,
                name = dto.name.orEmpty(),
                position = dto.position ?: 0,
                sections = dto.sections.orEmpty().filter { it.id != null }.map { toSection(it, formsEnabled) }.sortedBy { it.position },
                isFavourite = false,
                settings = SchoolSettings(
                    isHomeScreenEnabled = mobile?.isHomeScreenEnabled ?: false,
                    isValsaLinEnabled = mobile?.isCombineedFeedEnabled ?: false,
                    isFormsEnabled = formsEnabled,
                    toggleMediaText = mobile?.appToggleName.orEmpty(),
                    schoolsMenuButtonText = mobile?.appButtonText.orEmpty()
                ),
                logoUrl = dto.logoUrl.orEmpty(),
                timeZone = dto.timeZoneInfo?.canonicalIdentifier?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
            )
        }

        /** A forms section is the forms service's (v2) list when the district has the service on (forms_service_enabled). */
        fun toSection(dto: SectionDTO, formsEnabled: Boolean = false): Section = Section(
            id = dto.id ?: 0L,
            name = dto.name.orEmpty(),
            icon = dto.icon.orEmpty(),
            filters = dto.filters.orEmpty().map { Filter(it.id ?: 0L, it.name.orEmpty(), it.position ?: 0) }.sortedBy { it.position },
            forms = dto.links?.forms.orEmpty(),
            type = sectionType(dto).let { if (it == FeedSectionType.FORMS && formsEnabled) FeedSectionType.FORMS_V2 else it },
            position = dto.position ?: 0
        )

        /** The section's kind from its underscored name, else from its features; "combined_feed" is the app's combined feed. */
        fun sectionType(dto: SectionDTO): FeedSectionType {
            val keys = listOfNotNull(dto.nameUnderscore) + dto.features.orEmpty()
            if ("combined_feed" in keys) return FeedSectionType.COMBINED_FEED
            val remote = keys.firstNotNullOfOrNull { key -> RemoteSectionType.entries.firstOrNull { key in it.features } }
                ?: RemoteSectionType.UNKNOWN
            return FeedSectionType.valueOf(remote.name)
        }
    }
}
