// Stands in for a library interface whose implementer R8 merged into app.mapping.MimeTypeParser; no members of it
// are called or implemented there.
package app.paging

interface PaginationMapper
