// Stands in for Glide's ResourceEncoder as R8 left it on the merged class app.helpers.RemoteDataMapper
// (its BitmapDrawable encoder case): encode() writes a resource to a file, getEncodeStrategy() names the
// cache strategy by its ordinal (2: TRANSFORMED). The real interface is generic over Resource<T> and
// returns the EncodeStrategy enum, which the merged class can't implement member for member.
package app.load

import com.bumptech.glide.load.Options
import java.io.File

interface ResourceEncoder {
    fun encode(data: Any, file: File, options: Options): Boolean

    fun getEncodeStrategy(options: Options): Int
}
