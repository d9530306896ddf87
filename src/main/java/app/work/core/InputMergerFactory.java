/*
 * Factory for InputMerger instances. A subclass's createInputMerger is tried first, and reflection
 * on the class name is the fallback. defaultFactory always returns null from createInputMerger, so
 * it always relies on reflection.
 */
package app.work.core;

public abstract class InputMergerFactory {


        public abstract InputMerger createInputMerger(String className);

        /**
         * This can still return null when both the subclass and reflection fail.
         */
        public final InputMerger createInputMergerOrDefault(String className) {
        InputMerger inputMerger = createInputMerger(className);
        if (inputMerger == null) {
            // Try to create an instance by reflection instead.
            inputMerger = InputMerger.fromClassName(className);
        }
        return inputMerger;
        }

        public static InputMergerFactory defaultFactory() {
                return new InputMergerFactory() {
            @Override
            public InputMerger createInputMerger(String className) {
               return null;
            }
        };
    }
}
