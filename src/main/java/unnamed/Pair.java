/*
 * Immutable holder of two values of independent types, compared and hashed by both components.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair<F, S> {
 public final F first;
 public final S second;

 public Pair(F f, S s) {
  this.first = f;
  this.second = s;
 }

 @Override
 public boolean equals(Object o) {
  if (!(o instanceof Pair)) {
   return false;
  }
  Pair pair = (Pair) o;
  // Null-safe on each side. Generic types are not checked, so any two Pairs with equal components
  // are equal.
  if (!ObjectsCompat.equals(pair.first, this.first) || !ObjectsCompat.equals(pair.second, this.second)) {
   return false;
  }
  return true;
 }

 @Override
 public int hashCode() {
  int i = 0;
  F f = this.first;
  int hashCode = f == null ? 0 : f.hashCode();
  S s = this.second;
  if (s != null) {
   i = s.hashCode();
  }
  // XOR makes Pair(a, b) and Pair(b, a) hash alike, and a pair of two equal values hashes to 0.
  return hashCode ^ i;
 }

 @Override
 public String toString() {
  StringBuilder builder = StringUtils.builder("Pair{");
  builder.append(String.valueOf(this.first));
  builder.append(" ");
  builder.append(String.valueOf(this.second));
  builder.append("}");
  return builder.toString();
 }
}
