package app.classwork

import app.classes.ClassesViewModel
import app.classroom.ClassworkFilter
import app.coroutines.resume.ItemsLoader
import app.notificationcenter.AttachmentMapper
import streams.StreamsDataSource

class ClassworkFilterState(
    val mapper: AttachmentMapper,
    val getClassworkUseCase: StreamsDataSource,
    val classesRepository: ClassesViewModel,
) {
    var classworkList: ItemsLoader? = null
    var filter: ClassworkFilter = ClassworkFilter.FILTER_CREATED

    /** A new paging source of the class's classwork under [filter]; the one made last is kept (to be invalidated). */
    fun pagingSource(): ItemsLoader = ItemsLoader(mapper, getClassworkUseCase, filter.name, classesRepository).also { classworkList = it }
}
