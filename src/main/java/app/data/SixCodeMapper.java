/*
 * Maps indexes 0 to 5 to index + 1 (2 gives 3); any other index gives 1.
 */
package app.data;

public abstract class SixCodeMapper {

  public static int findCode(int index) {
    for (int code : new int[] {1, 2, 3, 4, 5, 6}) {
      if ((code == 0 ? null : code - 1) == index) {
        return code;
      }
    }
    return 1;
  }
}
