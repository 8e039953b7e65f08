package app.chat2

import android.view.View
import app.binding.ListItemBinding

// The messages list's views in its binding (ListItemBinding's messages-list variant, as MessagesListFragment binds
// it: create button, list, toolbar, create hint, empty text, progress) by the names its helpers read them by.
internal val ListItemBinding.tvCreateMessage: View get() = captionView
internal val ListItemBinding.tvNoMessages: View get() = timestampView
internal val ListItemBinding.wlpProgressList: View get() = flaggedIconView
