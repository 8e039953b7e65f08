package formsflow

import requests.ServiceSource

/** The home forms' repository (ProviderFactory case 51) over their remote source. */
class SubmissionFlow(val remote: ServiceSource)
