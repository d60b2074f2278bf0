/*
 * Holds the permission name as a constant, so code can reference it instead of repeating the
 * literal.
 */
package evratia.pixel;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "evratia.pixel.permission.C2D_MESSAGE";
  }
}
