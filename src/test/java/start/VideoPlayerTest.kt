package start

import android.content.Intent
import android.util.Base64
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.video.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Journey.settle
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 29 from the start, its second half: a video the school server holds (a ten-second, one-frame 16x16 H.264 mp4,
 * uploaded through its attachment route) plays in the video player, which gets its address from its intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class VideoPlayerTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun aServedVideoPlays() {
        val app = Journey.start()
        val attachment = Journey.http("POST", "v1/messages/attachments", Journey.serverToken(), """{"file_name":"clip.mp4","mime_type":"video/mp4"}""")
        (URL(attachment.get("presignedUrl").asString).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true
            outputStream.use { it.write(Base64.decode(MP4, 0)) }
            assertEquals(200, responseCode)
        }
        val url = attachment.get("publicUrl").asString

        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("video_url", url)).setup()
        val video = screen.get()
        val player = video.findViewById<PlayerView>(R.id.videoView)!!.player!!
        repeat(10) { if (player.playbackState != Player.STATE_READY) settle(10) }
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.isPlaying)
        assertEquals(10_000L, player.duration)
        assertTrue(player.currentTracks.containsType(C.TRACK_TYPE_VIDEO))
        assertEquals(MimeTypes.VIDEO_H264, player.currentTracks.groups[0].getTrackFormat(0).sampleMimeType)

        // stopped and started again, the player goes on from where it was
        player.seekTo(5_000)
        settle(10)
        screen.pause().stop().start().resume()
        settle(10)
        assertTrue(video.findViewById<PlayerView>(R.id.videoView)!!.player!!.currentPosition >= 5_000)
    }

    private companion object {
        const val MP4 = "AAAAGGZ0eXBpc29tAAACAGlzb21hdmMxAAACWG1vb3YAAABsbXZoZAAAAAAAAAAAAAAAAAAAA+gAACcQAAEAAAEAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAIAAAHkdHJhawAAAFx0a2hkAAAAAwAAAAAAAAAAAAAAAQAAAAAAACcQAAAAAAAAAAAAAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAQAAAAAAAAAAAAAAAAAAQAAAAAAQAAAAEAAAAAABgG1kaWEAAAAgbWRoZAAAAAAAAAAAAAAAAAAAA+gAACcQVcQAAAAAAC1oZGxyAAAAAAAAAAB2aWRlAAAAAAAAAAAAAAAAVmlkZW9IYW5kbGVyAAAAASttaW5mAAAAFHZtaGQAAAABAAAAAAAAAAAAAAAkZGluZgAAABxkcmVmAAAAAAAAAAEAAAAMdXJsIAAAAAEAAADrc3RibAAAAINzdHNkAAAAAAAAAAEAAABzYXZjMQAAAAAAAAABAAAAAAAAAAAAAAAAAAAAAAAQABAASAAAAEgAAAAAAAAAAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABj//wAAAB1hdmNDAULACv/hAAZnQsAK2nkBAARozjiAAAAAGHN0dHMAAAAAAAAAAQAAAAEAACcQAAAAHHN0c2MAAAAAAAAAAQAAAAEAAAABAAAAAQAAABhzdHN6AAAAAAAAAAAAAAABAAAACgAAABRzdGNvAAAAAAAAAAEAAAJ4AAAAEm1kYXQAAAAGZYiEADP/"
    }
}
