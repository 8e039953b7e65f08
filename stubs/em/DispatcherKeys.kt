// Points the release build's names for kotlinx.coroutines' CoroutineDispatcher (t_2) and ExecutorCoroutineDispatcher
// (U_2) at those classes: the two casts the merged lambda class app.chat.mapper.MappingFunction holds (24, 25) are the
// safeCast lambdas of their AbstractCoroutineContextKey keys ({ it as? CoroutineDispatcher },
// { it as? ExecutorCoroutineDispatcher }).
package em

typealias t_2 = kotlinx.coroutines.CoroutineDispatcher

typealias U_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
