package start

import android.app.DownloadManager
import android.view.View
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import school.FeedSectionType
import schoolserver.Seed
import start.Journey.chooseSchool
import start.Journey.openSection
import start.Journey.settle

/**
 * Job 14 from the start: a signed-in parent chooses the school and opens its documents from home's menu, on the
 * section's root folder, and sees its folders and files as the server has them; previews a file (the viewer loads the
 * server's file); opens a folder (the bread crumbs show the path) and a file's options, and from there its details;
 * back on the list, a search by name lists the matching files.
 * A file downloaded from its preview's options and from the list's: Android's download manager gets the server's file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartSettings::class], instrumentedPackages = [StartSettings.PACKAGE])
class DocumentsTest {
    @After
    fun stopServer() = StartSettings.server.stop()

    @Test
    fun browseFoldersOpenDetailsAndSearch() {
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.DOCUMENTS, R.id.documentsFragment)
        fun row(name: String) = Journey.rowOf(activity.findViewById(R.id.rv_documents_list)!!) { it.findViewById<TextView>(R.id.tv_document_name)?.text?.toString() == name }
        fun shown(dir: com.google.gson.JsonObject) = (dir.getAsJsonArray("directories") + dir.getAsJsonArray("files"))
            .map { it.asJsonObject.get("filename").asString }.filter { row(it) != null }
        val root = Journey.http("GET", "directories/${Seed.ROOT_FOLDER_ID}.json", null)
        assertEquals(listOf("Calendars", "Handbooks", "Welcome Letter.txt"), shown(root))
        assertNull(row(activity.getString(R.string.documents_empty_results))) // no empty row under them

        row("Welcome Letter.txt")!!.performClick()
        settle(30)
        assertEquals(R.id.documentPreviewFragment, activity.navController.currentDestination?.id)
        val file = root.getAsJsonArray("files").first { it.asJsonObject.get("filename").asString == "Welcome Letter.txt" }.asJsonObject
        assertEquals(file.get("download_url").asString, Uri.parse(activity.findViewById<WebView>(R.id.webView)!!.url).getQueryParameter("url")) // the viewer gets the whole address
        activity.navController.popBackStack()
        settle(30)

        row("Handbooks")!!.performClick()
        settle(30)
        val handbooks = root.getAsJsonArray("directories").first { it.asJsonObject.get("filename").asString == "Handbooks" }.asJsonObject
        val folder = Journey.http("GET", "directories/${handbooks.get("id").asLong}.json", null)
        assertEquals(listOf("Student Handbook.pdf"), shown(folder).filter { it.endsWith(".pdf") })
        val crumbs = activity.findViewById<TabLayout>(R.id.tab_folder_stack)!!
        assertEquals(listOf("Documents", "Handbooks"), (0 until crumbs.tabCount).map { crumbs.getTabAt(it)!!.text.toString() })

        row("Student Handbook.pdf")!!.findViewById<View>(R.id.iv_document_options)!!.performClick()
        settle(20)
        val documents = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first()
        val sheet = documents.childFragmentManager.fragments.first { it is DocumentsBottomSheetDialog } as DialogFragment
        assertEquals("Student Handbook.pdf", sheet.dialog!!.findViewById<TextView>(R.id.tv_file_name)!!.text.toString())
        sheet.dialog!!.findViewById<View>(R.id.viewDetailsBtn)!!.performClick()
        settle(30)
        assertEquals(R.id.documentDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("Student Handbook.pdf", activity.findViewById<TextView>(R.id.name_tv)!!.text.toString())

        activity.navController.popBackStack()
        settle(30)
        (activity.findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).menu.findItem(R.id.menu_search).expandActionView()
        (activity.findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar).menu.findItem(R.id.menu_search).actionView
            .let { it as SearchView }.setQuery("Calendar", true)
        settle(30)
        val found = Journey.http("GET", "inodes/${Seed.ROOT_FOLDER_ID}/search.json?query=Calendar", null).getAsJsonArray("inodes")
            .map { it.asJsonObject.get("filename").asString }
        val list2 = activity.findViewById<RecyclerView>(R.id.rv_documents_list)!!
        assertEquals(found, (0 until list2.childCount).mapNotNull { list2.getChildAt(it).findViewById<TextView>(R.id.tv_document_name)?.text?.toString() }
            .filter { it in found })
    }

    @Test
    fun previewAndDownload() {
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = Journey.signedIn().apply { chooseSchool() }
        activity.openSection(FeedSectionType.DOCUMENTS, R.id.documentsFragment)
        fun row(name: String) = Journey.rowOf(activity.findViewById(R.id.rv_documents_list)!!) { it.findViewById<TextView>(R.id.tv_document_name)?.text?.toString() == name }!!
        fun download(screen: androidx.fragment.app.Fragment) {
            (screen.childFragmentManager.fragments.first { it is DocumentsBottomSheetDialog } as DialogFragment).dialog!!.findViewById<View>(R.id.downloadBtn)!!.performClick()
            settle(30)
        }
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first()
        val url = Journey.http("GET", "directories/${Seed.ROOT_FOLDER_ID}.json", null).getAsJsonArray("files")
            .first { it.asJsonObject.get("filename").asString == "Welcome Letter.txt" }.asJsonObject.get("download_url").asString
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))

        // from the preview's options
        row("Welcome Letter.txt").performClick()
        settle(30)
        val preview = screen()
        assertEquals(url, Uri.parse(preview.requireView().findViewById<WebView>(R.id.webView)!!.url).getQueryParameter("url"))
        preview.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_more, 0)
        settle(20)
        download(preview)
        assertEquals(listOf(url), (0 until downloads.requestCount).map { shadowOf(downloads.getRequest(it.toLong())).uri.toString() })

        // from the list's options
        activity.navController.popBackStack()
        settle(30)
        row("Welcome Letter.txt").findViewById<View>(R.id.iv_document_options)!!.performClick()
        settle(20)
        download(screen())
        assertEquals(listOf(url, url), (0 until downloads.requestCount).map { shadowOf(downloads.getRequest(it.toLong())).uri.toString() })
        assertEquals(emptyList<Throwable>(), crashes)

        // back on the root folder leaves the documents
        activity.onBackPressedDispatcher.onBackPressed()
        settle(30)
        assertNotEquals(R.id.documentsFragment, activity.navController.currentDestination?.id)
    }
}
