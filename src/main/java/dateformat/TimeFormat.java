package dateformat;



public final class TimeFormat extends FormatChoice {
   public final boolean is24Hours;

   public TimeFormat(boolean is24Hours) {
      super(0);
      this.is24Hours = is24Hours;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimeFormat)) {
         return false;
      } else {
         return this.is24Hours == ((TimeFormat)other).is24Hours;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.is24Hours);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TimeFormat(isTime24hours=");
      sb.append(is24Hours);
      sb.append(")");
      return sb.toString();
   }
}
