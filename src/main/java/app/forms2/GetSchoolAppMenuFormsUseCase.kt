/*
 * Loads one page of the school app menu forms for the current school and locale. It reads the
 * school and locale first, then calls FormRepository.loadForms with the fixed type
 * visible_on_school_app_menu and no query, and maps the response to Success with its data or to a
 * DefaultLazyHolder.
 */
package app.forms2

import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.forms3.FormRepository
import app.locale.GetCurrentLocaleUseCase
import app.session2.GetCurrentSchoolUseCase
import app.session2.isSuccess

class GetSchoolAppMenuFormsUseCase(
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val formsV2Repository: FormRepository,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase
) {

    suspend fun loadSchoolAppMenuForms(
        offset: Int,
        limit: Int
    ): LazyHolder {
        val currentSchool = getCurrentSchoolUseCase.getCurrentSchool()
        val currentLocale = getCurrentLocaleUseCase.getCurrentLocale()
        // The offset and limit are passed through unchanged, so the caller handles paging.
        val response = formsV2Repository.loadForms(
            type = "visible_on_school_app_menu",
            schoolId = currentSchool.id,
            query = null,
            offset = offset,
            limit = limit,
            localeCode = currentLocale.code
        )
        return if (response.isSuccess()) {
            Success((response as DataResultSuccess<*>).data)
        } else {
            DefaultLazyHolder()
        }
    }
}
