/*
 * Checks how DefaultListSupplier turns raw (status, text) replies into the codes its
 * ResultListener receives. Replies go to loginCallback for the first step and authCallback for the
 * second. Each test attaches a recording listener through results, feeds replies in order, and
 * compares the recorded list, where -1 stands for onSuccess.
 */
package app.call2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The door-open check's result codes, as the call screen's toasts read them.
 */
public class DefaultListSupplierTest {

    /**
     * The returned list fills as the supplier calls the listener, so the assertions can read it
     * after the callbacks fire. Success is stored as -1 so that one list holds both outcomes in
     * call order.
     */
    private List<Integer> results(DefaultListSupplier supplier) {
        List<Integer> codes = new ArrayList<>();
        supplier.setListener(new DefaultListSupplier.ResultListener() {
            @Override
            public void onFailure(int code, String message) {
                codes.add(code);
            }

            @Override
            public void onSuccess() {
                codes.add(-1);
            }
        });
        return codes;
    }

    @Test
    public void secondStepReplies() {
        DefaultListSupplier supplier = new DefaultListSupplier();
        List<Integer> codes = results(supplier);
        // Under status 0 the code depends on the text: "success" gives -1, "authority fail" 1 and
        // "fail" 0. Statuses 2 and 1 then give 5 and 4, so the expected list is -1, 1, 0, 5, 4.
        supplier.authCallback.onResult(0, "success");
        supplier.authCallback.onResult(0, "authority fail");
        supplier.authCallback.onResult(0, "fail");
        supplier.authCallback.onResult(2, null);
        supplier.authCallback.onResult(1, null);
        assertEquals(List.of(-1, 1, 0, 5, 4), codes);
    }

    @Test
    public void firstStepRefusalAndTimeout() {
        DefaultListSupplier supplier = new DefaultListSupplier();
        List<Integer> codes = results(supplier);
        // On the first step, status 0 with "no permission" gives 3, and statuses 2 and 3 give 5
        // and 4.
        supplier.loginCallback.onResult(0, "no permission");
        supplier.loginCallback.onResult(2, null);
        supplier.loginCallback.onResult(3, null);
        assertEquals(List.of(3, 5, 4), codes);
    }
}
