/*
 * Installs request tracing on an HttpClientBuilder for a fixed host list. configureTracing maps
 * each host to the DATADOG and TRACECONTEXT header types and adds two interceptors: an
 * AppInterceptor through addInterceptor, and a TracingInterceptor appended to networkInterceptors.
 * Both use CaptureMode.All and the default listener.
 */
package analytics2

import app.adapter.TaggedAdapter
import headers.HeaderType
import http.HttpClientBuilder
import interceptors.AppInterceptor
import interceptors.CaptureMode
import app.chat.mapper2.ChatDtoMapper
import sets.SetUtils
import app.session2.AnnouncementsDataSourceFactory
import tracing.RateProvider
import tracing.SamplerKind
import tracing.TracingInterceptor
import app.ui.DialogHelper
import utils.CollectionUtils

object TracingConfig {
    @JvmField
    val tracedHosts: List<String> = CollectionUtils.listOfValues(
        "service-one.example",
        "service-two.example",
        "amazonaws.com",
        "service-three.example"
    )

    @JvmStatic
    fun configureTracing(builder: HttpClientBuilder) {
        val hostHeaders = tracedHosts.associateWith {
            SetUtils.setOfValues(HeaderType.DATADOG, HeaderType.TRACECONTEXT)
        }
        val hostHelper = DialogHelper(12)
        TaggedAdapter(SamplerKind.DEFAULT, RateProvider(0, 4))
        builder.addInterceptor(
            AppInterceptor(
                hostHeaders,
                hostHelper,
                ChatDtoMapper(12),
                AnnouncementsDataSourceFactory(15.0f),
                CaptureMode.All,
                true,
                TracingInterceptor.defaultListener
            )
        )

        // Built again rather than reusing hostHeaders, so the two interceptors hold separate maps
        // and helper instances; this one gets null where the first gets a ChatDtoMapper.
        val networkHostHeaders = tracedHosts.associateWith {
            SetUtils.setOfValues(HeaderType.DATADOG, HeaderType.TRACECONTEXT)
        }
        val networkHostHelper = DialogHelper(12)
        TaggedAdapter(SamplerKind.DEFAULT, RateProvider(0, 4))
        builder.networkInterceptors.add(
            TracingInterceptor(
                networkHostHeaders,
                networkHostHelper,
                null,
                AnnouncementsDataSourceFactory(15.0f),
                CaptureMode.All,
                true,
                TracingInterceptor.defaultListener
            )
        )
    }
}
