/*
 * Event choosing a single participant by their user id.
 */
package app.chat2

data class SelectParticipant(val userId: String) : ChatCallbacks
