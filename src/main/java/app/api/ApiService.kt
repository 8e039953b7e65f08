package app.api

/**
 * The school server's API as ApiGateway holds it (next to its mapper); no caller reaches a member through it,
 * so it declares none.
 */
interface ApiService
