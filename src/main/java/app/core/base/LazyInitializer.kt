package app.core.base

/**
 * [BaseViewModel]'s lazy values (the decompiled base of the data results): kind 0 the success data,
 * any other kind the failure value, read as [DataResultValueGetter] reads them.
 */
class LazyInitializer(private val owner: BaseViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = DataResultValueGetter(owner as Any as DataResult, kind)()
}
