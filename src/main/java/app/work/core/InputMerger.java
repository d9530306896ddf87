/*
 * Abstract base for combining a list of input Data objects into one. fromClassName builds a
 * subclass by reflection through its no-argument constructor. It logs an error and returns null on
 * any failure.
 */
package app.work.core;

import androidx.work.Logger;

import java.util.List;

public abstract class InputMerger {

  public static final String TAG = Logger.tagWithPrefix("InputMerger");

  public abstract androidx.work.Data merge(List<androidx.work.Data> inputs);

  public static InputMerger fromClassName(String className) {
    try {
      Class<?> clazz = Class.forName(className);
      // A missing class, an inaccessible constructor or a class that is not an InputMerger all end
      // in the catch below and return null.
      return (InputMerger) clazz.newInstance();
    } catch (Exception e) {
      Logger.get().error(TAG, "Trouble instantiating + " + className, e);
      return null;
    }
  }
}
