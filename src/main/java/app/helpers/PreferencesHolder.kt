/*
 * Implements many small interfaces in one class whose behaviour is mostly fixed. The variant, set
 * once at construction, picks the flag that get() reads and what toString() reports; most other
 * overrides return constants or do nothing. wrapNamedComponents copies a registrar's components
 * and swaps each named one's factory for a WrappedFactory.
 */
package app.helpers

import android.graphics.Bitmap
import callbacks.ConsentCallback
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.firebase.components.ComponentRegistrar
import components.Component
import consent.ConsentProvider
import crypto.EngineFactory
import data.Container
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableSeekMap
import factory.ObjectFactory
import geometry.Rects
import image.BitmapListener
import imagedata.BitmapInfo
import interaction.InteractionContext
import interaction.InteractionFilter
import lifecycle.Startable
import lifecycle.Stoppable
import privacy.ConsentStatus
import seeking.Seeker
import shape.Outline
import shape.RectangleOutline
import shape.Shape
import storage.DirectoryProvider
import time.Clock
import unit.Density
import unit.LayoutDirection
import wrappers.WrappedFactory
import java.io.File
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider

class PreferencesHolder : FlagSupplier, Clock, InteractionFilter, Seeker, Shape, ObjectFactory, ConsentProvider,
    EngineFactory, DirectoryProvider, BitmapListener, Startable, Stoppable {
    /**
     * Never changes after construction; get() and toString() are the only members that branch on
     * it.
     */
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * The mapper argument is ignored; this constructor always sets variant 10, which get() handles
     * in its else branch.
     */
    constructor(basePaginationDataMapper: BasePaginationDataMapper) {
        this.variant = 10
    }

    /**
     * Variant 0 and any value outside 0 to 3 read a Long and narrow it with toInt(), dropping its
     * high bits; variants 1, 2 and 3 return a Boolean. Each branch first calls get() on a holder
     * and discards that result.
     */
    override fun get(): Any {
        when (variant) {
            0 -> {
                a3_2.C.get()
                return (c3_2.O.a() as Long).toInt()
            }
            1 -> {
                a3_2.C.get()
                return c3_2.c.a() as Boolean
            }
            2 -> {
                X3_2.C.get()
                return Z3_2.a.a() as Boolean
            }
            3 -> {
                m3_2.C.get()
                return o3_2.b.a() as Boolean
            }
            else -> {
                a3_2.C.get()
                return (c3_2.a0.a() as Long).toInt()
            }
        }
    }

    /**
     * Lifecycle, consent, bitmap and seek callbacks in this class have empty bodies, so calling
     * them has no effect.
     */
    override fun start() {}

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun create(): Any {
        return Container()
    }

    override fun registerCallback(callback: ConsentCallback) {}

    override fun rootDirectory(): File? {
        return null
    }

    /**
     * With a null provider the installed providers are searched; otherwise only the given provider
     * is asked, and an unsupported algorithm throws NoSuchAlgorithmException either way.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }

    override fun onBitmapLoaded(bitmap: Bitmap, info: BitmapInfo) {}

    /**
     * Always declines, so this filter handles no interaction.
     */
    override fun shouldHandle(context: InteractionContext): Boolean {
        return false
    }

    override fun stop() {}

    override fun unregisterCallback(callback: ConsentCallback) {}

    /**
     * Consent is always reported as granted; nothing in this class stores a different status.
     */
    override fun consentStatus(): ConsentStatus {
        return ConsentStatus.GRANTED
    }

    override fun updateConsent() {}

    override fun createSeekMap(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }

    /**
     * Returns -1 for every input without reading from it.
     */
    override fun read(input: ExtractorInput): Long {
        return -1L
    }

    override fun pendingDirectory(): File? {
        return null
    }

    override fun startSeek(timeUs: Long) {}

    /**
     * The rectangle comes from Rects.fromSize(0L, size); direction and density are not used.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        return RectangleOutline(Rects.fromSize(0L, size))
    }

    // Rebuilds every named component around a wrapping factory.
    fun wrapNamedComponents(registrar: ComponentRegistrar): List<Component> {
        val list = ArrayList<Component>()
        for (item in registrar.components) {
            var component = item
            val name = component.name
            // Components without a name are added to the result unchanged.
            if (name != null) {
                val factory = WrappedFactory(21, name, component)
                val type = component.type
                val publishedEvents = component.publishedEvents
                val providedInterfaces = component.providedInterfaces
                val dependencies = component.dependencies
                val instantiation = component.instantiation
                // The copy keeps every field of the original except its factory, which now wraps
                // the original component.
                component = Component(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents)
            }
            list.add(component)
        }
        return list
    }

    override fun toString(): String {
        return when (variant) {
            // Only variant 16 reports a shape name; every other variant, including 10, uses the
            // default Object text.
            16 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
