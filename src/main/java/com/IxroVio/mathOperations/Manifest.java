/*
 * Exposes one permission name as a constant string for other code.
 */
package com.IxroVio.mathOperations;

public final class Manifest {
  public final static class permission {
    /**
     * A compile-time constant, so referencing code inlines this literal.
     */
    public static final String C2D_MESSAGE="com.IxroVio.mathOperations.permission.C2D_MESSAGE";
  }
}
