/*
 * Builds a PbisRewards from the brand rooms and the student rooms fetched from the BrandRepository
 * behind the adapter, casting the first result to the student and the second to the incentive
 * list.
 */
package app.behavior2

import app.adapter.TaggedAdapter
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.pbis.PbisIncentive
import app.pbis.PbisRewards
import app.pbis.PbisStudent
import app.serialization.ResultUtils
import app.session2.BrandRepository
import app.session2.ComposeHelpers
import app.ward.WardLookup

class StudentRoomLoader(
    private val getStudentId: WardLookup,
    private val repository: TaggedAdapter
) {
    suspend fun loadRoomsForStudent(studentId: String): LazyHolder {
        val brandId = ResultUtils.valueOrNull(getStudentId()) ?: return DefaultLazyHolder()
        val repo = repository.delegate as BrandRepository
        val brandRooms = repo.fetchBrandRooms(brandId)
        val studentRooms = repo.fetchStudentRooms(studentId)
        // Both fetches run before this check; if either one is not a Success, or getStudentId gave
        // no value, the result is an empty holder.
        if (brandRooms !is Success || studentRooms !is Success) {
            return DefaultLazyHolder()
        }
        val student = brandRooms.lazyValue.value as PbisStudent
        @Suppress("UNCHECKED_CAST") val rooms = studentRooms.lazyValue.value as List<PbisIncentive>
        return Success(PbisRewards(student, rooms))
    }
}
