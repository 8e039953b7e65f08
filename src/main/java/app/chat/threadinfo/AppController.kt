package app.chat.threadinfo

/** What the thread info screen's view model asks the screen to do once: [Ready], open the thread's attachments (AttachmentsNavigator). */
enum class AppController { Ready }
