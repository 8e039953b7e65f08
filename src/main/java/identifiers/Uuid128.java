package identifiers;

import java.nio.charset.StandardCharsets;

import encoding.AsciiEncoder;

public final class Uuid128 extends Identifier {
   public String decimalString;
   public final long high;
   public final long low;
   public String asciiString;

   public Uuid128(long high, long low) {
      super();
      this.high = high;
      this.low = low;
      this.asciiString = null;
   }

   @Override
   public final String asciiString() {
      String result = this.asciiString;
      if (result == null) {
         byte[] bytes = new byte[32];
         AsciiEncoder.writeLong(this.high, bytes, 0, 16);
         AsciiEncoder.writeLong(this.low, bytes, 16, 16);
         result = asciiString = new String(bytes, StandardCharsets.US_ASCII);
      }

      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Uuid128)) {
         return false;
      } else {
         boolean equal;
         check: {
            Uuid128 other = (Uuid128)obj;
            if (this.high == other.high && this.low == other.low) {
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
      return (int)(this.high ^ this.high >>> 32 ^ this.low ^ this.low >>> 32);
   }

   /** Returns the low 64 bits as an unsigned decimal string. */
   @Override
   public final String toString() {
      String result = this.decimalString;
      if (result == null) {
         result = Long.toUnsignedString(this.low);
         this.decimalString = result;
      }

      return result;
   }
}
