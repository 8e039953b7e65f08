/*
 * Wraps filePath in a File and emits it to messageState, without touching the disk.
 */
package app.chat2

import java.io.File

class FileSaveCoroutine(
    private val viewModel: ChatViewModel,
    private val filePath: String,
) {
    suspend fun run() {
        val file = File(filePath)
        viewModel.messageState.emit(file)
    }
}
