/*
 * The constructor builds both tables once: expTable[i] is 3^i mod 929, and logTable maps each
 * value back to i. multiply and inverse then work on exponents mod 928, while add reduces the
 * plain sum.
 */
package galois;

import pay.PayDialogCallback;

/**
 * Arithmetic over the Galois field GF(929), backed by exponent and logarithm tables.
 */
public final class GaloisField929 {

  public static final GaloisField929 INSTANCE = new GaloisField929();
  public final int[] expTable;
  public final int[] logTable;
  public final PayDialogCallback zero;
  public final PayDialogCallback one;
  
  public GaloisField929() {
    expTable = new int[929];
    logTable = new int[929];
    
    int x = 1;
    for (int i = 0; i < 929; i++) {
      expTable[i] = x;
      x = (x * 3) % 929;
    }

    for (int i = 0; i < 928; i++) {
      logTable[expTable[i]] = i;
    }

    zero = new PayDialogCallback(this, new int[]{0});
    one = new PayDialogCallback(this, new int[]{1});
  }

  public int add(int a, int b) {
    return (a + b) % 929;
  }
 
  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Subtracting the exponent from 928 gives the value whose product with a is 1, since 3^928 mod
    // 929 is 1.
    return expTable[928 - logTable[a]];
  }

  public int multiply(final int a, final int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    int logSum = logTable[a] + logTable[b];
    // For example, multiply(9, 27) adds exponents 2 and 3 to get expTable[5] = 243. The % 928
    // folds sums of up to 1854 back into range.
    return expTable[logSum % 928];
  }

}
