package identifiers;

import java.nio.charset.StandardCharsets;

import encoding.AsciiEncoder;

public final class UnsignedId extends Identifier {
   public static final UnsignedId MAX;
   public String asciiString;
   public final long value;
   public String decimalString;

   public UnsignedId(String decimalString, long value) {
      super();
      this.value = value;
      this.decimalString = decimalString;
   }

   /** Reuses the shared instances for 0 and -1 where available. */
   public static UnsignedId fromLong(long value) {
      UnsignedId id;
      if (value == 0L) {
         id = Identifier.ZERO;
         if (id != null) {
            return id;
         }
      }

      if (value == -1L) {
         id = MAX;
      } else {
         id = new UnsignedId((String)null, value);
      }

      return id;
   }

   @Override
   public final String asciiString() {
      String result = this.asciiString;
      if (result == null) {
         byte[] bytes = new byte[32];
         AsciiEncoder.writeLong(this.value, bytes, 0, 32);
         result = new String(bytes, StandardCharsets.US_ASCII);
         this.asciiString = result;
      }

      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof UnsignedId)) {
         return false;
      } else {
         boolean equal;
         check: {
            UnsignedId other = (UnsignedId)obj;
            if (this.value == other.value) {
               equal = true;
               break check;
            }

            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      long bits = this.value;
      return (int)(bits ^ bits >>> 32);
   }

   @Override
   public final String toString() {
      String result = this.decimalString;
      if (result == null) {
         result = Long.toUnsignedString(this.value);
         this.decimalString = result;
      }

      return result;
   }

   static {
      MAX = new UnsignedId("18446744073709551615", -1L);
   }
}
