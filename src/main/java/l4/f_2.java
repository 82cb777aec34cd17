/*
 * Callback that receives a width and height through d.
 */
package l4;

public interface f_2 {
  void d(int width, int height);
}
