package dateformat;



public final class FallbackTimeFormat extends FormatChoice {
   public FallbackTimeFormat() {
      super(0);
   }
}
