package sources

/** The home cards' Retrofit service (the view-model component's binding FormsModuleFactory.sourceService); no endpoint of it is called in these sources. */
interface SourceService
