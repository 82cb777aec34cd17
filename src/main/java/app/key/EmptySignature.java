/*
 * Singleton-style f_2 implementation whose b method adds nothing to the MessageDigest, leaving the
 * digest state exactly as it was.
 */
package app.key;

import java.security.MessageDigest;

import r3.f_2;

public final class EmptySignature implements f_2 {
  /**
   * Shared instance; equals is not overridden, so two instances compare equal only when they are
   * the same object.
   */
  public static final EmptySignature EMPTY = new EmptySignature();

  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
