package app.work.core;

import java.util.List;

public abstract class InputMerger {

  public static final String TAG = LoggerFactory.tagWithPrefix("InputMerger");

  public abstract androidx.work.u3007Ooo_2 merge(List<androidx.work.u3007Ooo_2> inputs);

  /**
   * The class needs a public no-arg constructor. Any failure, including a class of the wrong type,
   * is logged and yields null.
   */
  public static InputMerger fromClassName(String className) {
    try {
      Class<?> clazz = Class.forName(className);
      return (InputMerger) clazz.newInstance();
    } catch (Exception e) {
      LoggerFactory.get().error(TAG, "Trouble instantiating + " + className, e);
      return null;
    }
  }
}
