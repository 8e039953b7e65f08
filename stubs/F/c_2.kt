// Stand-in for the minified Compose name F.c_2: the scope of a lazy list's item content (app.pririlor.ClassCardLambda
// receives it as its first argument), the real androidx.compose.foundation.lazy.LazyItemScope.
package F

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
