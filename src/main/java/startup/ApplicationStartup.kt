package startup

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.bumptech.glide.Glide

/**
 * Registered when the application starts: releases the image cache's memory when the system asks the app
 * to trim memory or runs low.
 */
class ApplicationStartup(private val application: Application) : ComponentCallbacks2 {

    init {
        application.registerComponentCallbacks(this)
    }

    override fun onTrimMemory(level: Int) {
        Glide.get(application).trimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        Glide.get(application).clearMemory()
    }
}
