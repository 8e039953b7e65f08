package dateformat;

import app.session2.ComposeHelpers;

public final class FallbackTimeFormat extends ComposeHelpers {
   public FallbackTimeFormat() {
      super(0);
   }
}
