/*
 * Bundles a CodecProbeFactory and an ApiService as two public read-only properties.
 */
package app.gateway

import app.api.ApiService
import app.helpers.CodecProbeFactory

class ApiGateway(val mapper: CodecProbeFactory, val api: ApiService)
