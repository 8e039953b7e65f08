package app.analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    val queue = ArrayBlockingQueue<Any>(512)
    val lock = Any()
}
