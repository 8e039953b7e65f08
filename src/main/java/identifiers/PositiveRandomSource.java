package identifiers;

import java.util.concurrent.ThreadLocalRandom;

import idgen.IdSource;

public final class PositiveRandomSource extends IdSource {
   /** Returns a random value in the range [1, Long.MAX_VALUE]. */
   @Override
   public final long nextValue() {
      return ThreadLocalRandom.current().nextLong(0L, 9223372036854775807L) + 1L;
   }
}
