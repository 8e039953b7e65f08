/*
 * Event selecting a participant in a class room, optionally for a ward.
 */
package app.chat2

data class SelectClassWardParticipant(val classRoomId: String, val ward:String?, val participantId: String): ChatCallbacks
