package imagedecode;

import android.content.Context;

import java.security.MessageDigest;

import resource.ImageResource;
import transform.ResourceTransform;

/** Transform that leaves the resource unchanged. */
public final class IdentityTransform implements ResourceTransform {
   public static final IdentityTransform INSTANCE = new IdentityTransform();

   @Override
   public final void updateDigest(MessageDigest messageDigest) {
   }

   @Override
   public final ImageResource transform(Context context, ImageResource resource, int width, int height) {
      return resource;
   }
}
