/*
 * Mutable form holding a message id and the reason type for flagging it.
 */
package app.chat.models

data class FlagMessageForm(var id : String  ="" , var reasonType : String ="")
