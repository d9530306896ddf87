/*
 * Models one candidate state in a bit-cost search over text: a Node chain of output so far, the
 * current mode, the bytes in an open run and the total bits. States grow through next, transition
 * or extend and are compared with isBetterThan. encode closes any open run with pad and emits the
 * chain root-first. CallSession table entries pack a bit width in the high 16 bits and a value in
 * the low 16.
 */
package app.codec.bits;

import com.google.zxing.common.BitArray;
import java.util.Deque;
import java.util.LinkedList;

public final class Step {

    public static final Step START = new Step(Node.ROOT, 0, 0, 0);
    public final Node path;
    public final int mode;
    /**
     * Bytes in the open run not yet recorded as a RangeNode; zero means no run is open.
     */
    public final int count;
    public final int cost;

    public Step(Node path, int mode, int count, int cost) {
        this.path = path;
        this.mode = mode;
        this.count = count;
        this.cost = cost;
    }


    /**
     * Header bits a run of this length needs: 0 for none, 10 up to 31 bytes, 20 up to 62, 21
     * beyond, matching what RangeNode writes.
     */
    public static int extraBits(Step step) {
        final int count = step.count;
        return (count > 62 ? 21 : count > 31 ? 20 : count > 0 ? 10 : 0);
    }

    public Step next(int lookAheadTextOffset) {
        Node node = this.path;
        int mode = this.mode;
        int cost = this.cost;
        // modes 4 and 2 first latch back to mode 0
        if (mode == 4 || mode == 2) {
            final int modeInfo = CallSession.transitions[mode][0];
            final int bit = modeInfo >> 16;
            node = node.appendValue(modeInfo & 0x0000FFFF, bit);
            cost = cost + bit;
            mode = 0;
        }
        // a new run header costs 18 bits at 0 and 31, 9 bits at 62, else 8 bits per byte
        int count = (this.count == 0 || this.count == 31 ? 18 : (this.count == 62 ? 9 : 8));
        Step step = new Step(node, mode, this.count + 1, cost + count);
        // At 2078 bytes the run is closed, ending just after lookAheadTextOffset.
        return (step.count == 2078 ? step.pad(lookAheadTextOffset + 1) : step);
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
                CallSession.modeNames[mode],
                cost,
                count);
    }

    public BitArray encode(byte[] text) {
        final Deque<Node> path = new LinkedList<>();
        Step step = pad(text.length);
        // Adding each node at the front turns the leaf-to-root walk into root-first order.
        for (Node p = step.path; p != null; p = p.getParent()) {
            path.addFirst(p);
        }
        final BitArray writer = new BitArray();
        for (final Node p : path) p.emit(writer, text);
        return writer;
    }

    public boolean isBetterThan(Step step) {
        // Counts the cost of latching from this mode to the other's, plus the header bits this
        // step still owes to catch up with the other's run.
        int extraCost = (CallSession.transitions[mode][step.mode] >> 16);
        if (count < step.count) {
            extraCost += extraBits(step) - extraBits(this);
        } else if (count > step.count && step.count > 0) {
            extraCost += 10;
        }
        return cost + extraCost <= step.cost;
    }

    public Step pad(int paddedStartTextOffset) {
        final int count = this.count;
        if (count == 0) return this;
        // The run ends just before paddedStartTextOffset, so 5 pending bytes with offset 12 give
        // range 7..11.
        Node node = path.appendRange(paddedStartTextOffset - count, count);
        return new Step(node, mode, 0, cost);
    }

    public int getCount() {
        return count;
    }

    public int getCost() {
        return cost;
    }

    public Step transition(int mode, int index) {

        int cost = this.cost;
        Node node = this.path;
        if (mode != this.mode) {
            final int modeInfo = CallSession.transitions[this.mode][mode];
            final int c = modeInfo >> 16;
            node = node.appendValue(modeInfo & 0x0000FFFF, c);
            cost = cost + c;
        }

        // Mode 2 writes its index in 4 bits, every other mode in 5.
        final int len = ((mode == 2) ? 4 : 5);
        node = node.appendValue(index, len);
        cost = cost + len;

        return new Step(node, mode, 0, cost);
    }

    public Step extend(int currentMode, int index) {
        final Node node = this.path;
        // the shift code is written in the width of this step's own mode
        final int len = (this.mode == 2 ? 4 : 5);
        // mode stays unchanged, so later steps keep this step's mode after the shifted index.
        return new Step(node.appendValue(CallSession.offsets[this.mode][currentMode], len)
                .appendValue(index, 5),
                mode,
                0,
                cost + len + 5);
    }
}
