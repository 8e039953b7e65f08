// Stands in for the chat service's live socket, which can't be had here: a small WebSocket server (RFC 6455 text
// frames) on a free loopback port beside SchoolServer, speaking the subscription protocol the app's socket code
// (app/socket/SocketListener) expects: {"type":"connection_init"} is answered {"type":"connection_ack"}; then
// {"id","chan","body"} subscribes to the messages of a class's threads (body: the class id) or of one thread (its id),
// each new message then sent as {"type":"data","id":<subscription>,"payload":{"type":"message","payload":<message JSON>}};
// {"type":"stop","id"} ends a subscription. SchoolServer publishes each message sent to a thread.
package schoolserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

class LiveSocket private constructor(private val server: ServerSocket) {
    /** The socket's address as the app's settings hold it (SocketListener turns http into ws). */
    val url = "http://127.0.0.1:${server.localPort}/"

    private class Peer(val socket: Socket, private val out: OutputStream) {
        @Synchronized fun send(opcode: Int, data: ByteArray) {
            out.write(0x80 or opcode)
            when {
                data.size < 126 -> out.write(data.size)
                data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(data); out.flush()
        }
        fun send(text: String) = send(1, text.toByteArray())
    }
    private class Subscription(val id: String, val key: String, val peer: Peer)

    private val gson = Gson()
    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** A message sent to thread [threadId] of class [classId]: every subscription to either receives it. */
    fun publish(classId: String, threadId: String, message: Any) {
        val payload = gson.toJson(mapOf("type" to "message", "payload" to gson.toJson(message)))
        subscriptions.filter { it.key == classId || it.key == threadId }.forEach { s ->
            runCatching { s.peer.send("""{"type":"data","id":${gson.toJson(s.id)},"payload":$payload}""") }
                .onFailure { subscriptions.remove(s) }
        }
    }

    fun stop() = server.close()

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
        val headers = generateSequence { readLine(input).takeIf { it.isNotEmpty() } }.toList()
        val key = headers.firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim() ?: return
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        val out = socket.getOutputStream()
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        val peer = Peer(socket, out)
        try {
            while (true) {
                val opcode = input.read().takeIf { it >= 0 }?.and(0x0f) ?: break
                val second = input.readUnsignedByte()
                val length = when (val n = second and 0x7f) { 126 -> input.readUnsignedShort().toLong(); 127 -> input.readLong(); else -> n.toLong() }
                val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                val data = ByteArray(length.toInt()).also { input.readFully(it) }
                mask?.let { m -> for (i in data.indices) data[i] = (data[i].toInt() xor m[i % 4].toInt()).toByte() }
                when (opcode) {
                    1 -> onText(peer, String(data, Charsets.UTF_8))
                    8 -> { peer.send(8, data.take(2).toByteArray()); break }
                    9 -> peer.send(10, data)
                }
            }
        } finally {
            subscriptions.removeAll { it.peer === peer }
        }
    }

    private fun onText(peer: Peer, text: String) {
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        val id = json.get("id")?.takeIf { it.isJsonPrimitive }?.asString
        when {
            json.s("type") == "connection_init" -> peer.send("""{"type":"connection_ack"}""")
            json.s("type") == "stop" -> subscriptions.removeAll { it.peer === peer && it.id == id }
            id != null && json.s("body") != null -> subscriptions += Subscription(id, json.s("body")!!, peer)
        }
    }

    private fun JsonObject.s(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun readLine(input: DataInputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        fun start(): LiveSocket {
            val live = LiveSocket(ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")))
            Thread({
                while (!live.server.isClosed) {
                    val socket = runCatching { live.server.accept() }.getOrNull() ?: break
                    Thread({ runCatching { live.serve(socket) } }, "live-socket-peer").apply { isDaemon = true }.start()
                }
            }, "live-socket").apply { isDaemon = true }.start()
            return live
        }
    }
}
