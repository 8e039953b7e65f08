package imagedecode;

import android.graphics.ImageDecoder;

public final class DecodeListener implements ImageDecoder.OnPartialImageListener {
   @Override
   public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
      return false;
   }
}
