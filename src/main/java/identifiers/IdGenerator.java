package identifiers;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

import idgen.IdSource;

public final class IdGenerator extends IdSource {
   public final int mode;
   public final Serializable source;

   /** Mode 1 counts up from zero; any other mode uses a strong secure random. */
   public IdGenerator(int mode) {
	  super();
	  this.mode = mode;
	  switch(mode) {
		  case 1:
			 this.source = new AtomicLong(0L);
			 return;
		  default:
			 try {
				this.source = SecureRandom.getInstanceStrong();
			 } catch (Throwable e) {
				throw new ExceptionInInitializerError(e);
			 }
	  }
   }

   @Override
   public Identifier nextId() {
	  switch(this.mode) {
		  case 1:
			 return UnsignedId.fromLong(((AtomicLong)this.source).incrementAndGet());
		  default:
			 return super.nextId();
	  }
   }

   @Override
   public final long nextValue() {
	  switch(this.mode) {
		  case 1:
			 return ((AtomicLong)this.source).incrementAndGet();
		  default:
			 SecureRandom random = (SecureRandom)this.source;

			 // Draw until a non-zero positive value comes up.
			 while(true) {
				long raw = random.nextLong();
				long positive = raw & 9223372036854775807L;
				if (positive != 0L) {
				   return positive;
				}
			 }
	  }
   }
}
