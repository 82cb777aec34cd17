/*
 * Wraps one non-null object as a key: equals and hashCode delegate to that object, and b feeds the
 * bytes of its toString() to the MessageDigest.
 */
package app.key;

import java.security.MessageDigest;
import java.util.Objects;

import app.timetable.ParseUtils;
import r3.f_2;

public final class ObjectKey implements f_2 {
  public final Object key;

  public ObjectKey(Object object) {
    // Rejects null up front with a NullPointerException, so equals, hashCode and b can dereference
    // key without checks.
    key = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // Two keys whose objects print the same text feed identical bytes here, even if equals treats
    // them as different.
    messageDigest.update(key.toString().getBytes(f_2.a));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return ParseUtils.newBuilderFrom("ObjectKey{object=").append(key).append('}').toString();
  }
}
