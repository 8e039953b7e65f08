// Stands in for Amplitude's analytics SDK (not served) WriteQueueMessageType, under the name the release build
// left it: what a message of the write queue (app.writequeue.WriteQueueMessage) carries, an event or a flush.
package app.writequeue

enum class Node {
    EVENT,
    FLUSH,
}
