package identifiers;

public abstract class Identifier {
   public static final UnsignedId ZERO = UnsignedId.fromLong(0L);

   public abstract String asciiString();
}
