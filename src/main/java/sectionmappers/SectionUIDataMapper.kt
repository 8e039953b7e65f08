package sectionmappers

/** The schools menu's section mapper, held by the menu's paging source (MultiPagingSource kind 6), which maps its items itself. */
class SectionUIDataMapper
