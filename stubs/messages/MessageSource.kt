// Stands in for the library object the R8-merged class app.layout.ConfigHolder keeps for its kind 1
// (messages.MessageSource); which library's it is can't be told from its uses: nothing reads it back.
package messages

interface MessageSource
