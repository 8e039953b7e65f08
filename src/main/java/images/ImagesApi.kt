package images

/** The images module's Retrofit service (ServiceProviders.provideImagesApi, ProviderFactory case 33); no endpoint of it is called in these sources. */
interface ImagesApi
