package imagedecode;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

/** Transform that leaves the resource unchanged. */
public final class IdentityTransform implements Transformation {
   public static final IdentityTransform INSTANCE = new IdentityTransform();

   @Override
   public final void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public final Resource transform(Context context, Resource resource, int width, int height) {
      return resource;
   }
}
