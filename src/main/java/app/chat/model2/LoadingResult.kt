package app.chat.model2

data class LoadingResult(override val data: Any?) : FormsStatus() {
    override fun toString(): String = "Loading(data=$data)"
}
