/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package all.voottv.channels;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "all.voottv.channels.permission.C2D_MESSAGE";
  }
}
