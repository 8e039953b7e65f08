package app.behavior2

import app.adapter.TaggedAdapter
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.pbis.PbisRewards
import app.serialization.ResultUtils
import app.session2.BrandRepository
import app.session2.ComposeHelpers
import app.ward.WardLookup

class StudentRoomLoader(
    private val getStudentId: WardLookup,
    private val repository: TaggedAdapter
) {
    suspend fun loadRoomsForStudent(studentId: String): LazyHolder {
        val brandId = ResultUtils.valueOrNull(getStudentId.resolve()) ?: return DefaultLazyHolder()
        val repo = repository.delegate as BrandRepository
        val brandRooms = repo.fetchBrandRooms(brandId)
        val studentRooms = repo.fetchStudentRooms(studentId)
        if (ComposeHelpers.isLeafKind(brandRooms) || ComposeHelpers.isLeafKind(studentRooms)) {
            return DefaultLazyHolder()
        }
        val student = brandRooms.lazyValue.value
        val rooms = studentRooms.lazyValue.value
        return Success(PbisRewards(student, rooms))
    }
}
