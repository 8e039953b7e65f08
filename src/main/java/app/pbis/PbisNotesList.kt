/*
 * One page of notes with page totals and string page tokens.
 */
package app.pbis

data class PbisNotesList(
    val notes: List<PbisNote>,
    val pageInfo: PageInfo,
    val nextPageToken: String,
    val previousPageToken: String
)
