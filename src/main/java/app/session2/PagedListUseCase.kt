package app.session2

/** A use case that loads a list page by page (the news articles, the live feed posts) for a paging data source. */
interface PagedListUseCase
