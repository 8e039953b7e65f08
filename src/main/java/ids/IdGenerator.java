/*
 * Holds random values fixed once per class load. randomPrefix falls in 0..16777214, randomSalt in
 * 0..32766, and counter starts at any int, negative ones included; for example, Math.random() of
 * 0.5 gives a prefix of 8388607.
 */
package ids;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final int randomPrefix = (int) Math.floor(Math.random() * 16777215);
    public static final int randomSalt = (int) Math.floor(Math.random() * 32767);
    public static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());
}
