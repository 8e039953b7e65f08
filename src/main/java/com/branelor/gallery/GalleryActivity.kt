/*
 * Shows a swipeable gallery of the images passed in the launching intent's extras, with a position
 * counter and a close button. onCreate inflates the layout, confirms each required child view
 * exists and builds the binding. It then gives the ViewPager2 a GalleryPagerAdapter fed with the
 * argument images and a Glide request manager. A page-change callback keeps the counter in step
 * with the selected page, and the pager jumps to the requested start index without animation. If a
 * required view is absent, onCreate throws instead of showing the screen.
 */
package com.branelor.gallery

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import arguments.GalleryArgs
import bindings.GalleryActivityBinding
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.navigation.NavArgsLazy as ArgsLazy
import pager.GalleryPagerAdapter

class GalleryActivity : AppCompatActivity() {

    /**
     * The arguments are read lazily on first use. checkNotNull throws IllegalStateException at
     * that point if the activity was started without extras.
     */
    private val args: GalleryArgs by ArgsLazy(GalleryArgs::class) {
        checkNotNull(intent.extras)
    }

    /**
     * This is assigned only after every required view is found, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.gallery_activity, null, false)
        val layout = view as CoordinatorLayout
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.constraintLayout
        // The ConstraintLayout is only checked for presence and is not passed to the binding.
        if (c_2.t(R.id.constraintLayout, view) as ConstraintLayout? != null) {
            missingId = R.id.fab_gallery_activity_close
            val closeButton = c_2.t(R.id.fab_gallery_activity_close, view) as FloatingActionButton?
            if (closeButton != null) {
                missingId = R.id.tv_gallery_counter
                val counter = c_2.t(R.id.tv_gallery_counter, view) as TextView?
                if (counter != null) {
                    missingId = R.id.vp_gallery_activity
                    val pager = c_2.t(R.id.vp_gallery_activity, view) as ViewPager2?
                    if (pager != null) {
                        binding = GalleryActivityBinding(layout, closeButton, counter, pager, 12)
                        setContentView(layout)

                        with(binding.vpGalleryActivity as ViewPager2) {
                            adapter = GalleryPagerAdapter().apply {
                                // Null images become an empty array, so the pager shows zero pages
                                // rather than failing.
                                images = args.images ?: arrayOf()
                                glideRequests = Glide.with(this@GalleryActivity)
                            }
                        }

                        // The callback is registered before the jump to startIndex, so a page
                        // change caused by that jump also updates the counter.
                        with(binding.vpGalleryActivity as ViewPager2) {
                            registerOnPageChangeCallback(
                                object : ViewPager2.OnPageChangeCallback() {
                                    override fun onPageSelected(position: Int) {
                                        // The adapter was set just above, so the non-null
                                        // assertion holds. The item count is read again on each
                                        // page change.
                                        setCounter(position, (binding.vpGalleryActivity as ViewPager2).adapter!!.itemCount)
                                    }
                                }
                            )
                            // Passing false moves to the start page without a smooth-scroll
                            // animation.
                            setCurrentItem(args.startIndex, false)
                        }
                        binding.fabGalleryActivityClose.setOnClickListener { finish() }
                        return
                    }
                }
            }
        }
        // missingId holds the last ID set before a lookup came back null, so the message names the
        // first absent view. For example, a missing counter reports tv_gallery_counter.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Sets the current position of the gallery
     *
     * @param currentPosition - The current position of the gallery
     * @param adapterCount - The amount of items in the gallery
     */
    private fun setCounter(
        currentPosition: Int,
        adapterCount: Int,
    ) {
        // The position is shown one-based: page 0 of 5 passes 1 and 5 to R.string.images_position.
        binding.apply {
            (tvGalleryCounter as TextView).text = getString(
                R.string.images_position,
                currentPosition + 1,
                adapterCount
            )
        }
    }
}
