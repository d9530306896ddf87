/*
 * Maps indexes 0 to 2 to index + 1 (1 gives 2); others give 1.
 */
package app.data;

public abstract class ThreeCodeMapper {

  public static int findCode(int index) {
    for (int code : new int[] {1, 2, 3}) {
      if ((code == 0 ? null : code - 1) == index) {
        return code;
      }
    }
    return 1;
  }
}
