package repository

import app.session2.AnnouncementsDataSourceFactory

/** The events of the current school: read from its remote source ([dataSource], the events API source). */
class EventsRepository(val dataSource: AnnouncementsDataSourceFactory)
