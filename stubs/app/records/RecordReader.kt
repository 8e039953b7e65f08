// Stands in for the monitoring SDK's (Datadog, not served) session record reader: read() takes one value of a record.
package app.records

import app.session.SessionRecord

interface RecordReader {
    fun read(record: SessionRecord): Any?
}
