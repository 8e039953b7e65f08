package formsapi

/** The home forms' Retrofit service (ProviderFactory case 51 creates it on the app's Retrofit); no endpoint of it is called in these sources. */
interface HomeFormsApi
