package app.chat2

data class InitializeWardsList(
    val list: List<ClassOrWardBaseUI>
) : ChatCallbacks
