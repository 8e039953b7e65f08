/*
 * Abstract base with no members of its own; only concrete subclasses can be created.
 */
package app.chat2;

public abstract class ChatSealedState {
}
