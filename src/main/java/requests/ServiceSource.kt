package requests

import common.ResponseParser
import formsapi.HomeFormsApi

/** The home forms' remote source (ProviderFactory case 51): the home forms service and its response parser. */
class ServiceSource(
    val api: HomeFormsApi,
    val parser: ResponseParser,
)
