package math;

import java.math.BigInteger;

/**
 * The class is abstract, so it is never instantiated; only its constant and static initializer
 * matter.
 */
public abstract class MathConstants {
	public static final int ZERO= 0;

	// Evaluated only for their side effects; the results are not kept.
	static {
		new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
		Math.log(10);
		Math.log(2);
	}
}
