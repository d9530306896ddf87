package app.codec.bits;

import java.util.Arrays;

/**
 * The mode tables Step encodes with. Modes: 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct. Each
 * transitions entry is (bit count << 16) + the code that latches from the row's mode to the
 * column's; offsets holds the shift code from the row's mode to the column's, or -1 where there
 * is none.
 */
final class CallSession {
    static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    static final int[][] transitions = {
        {
            0,
            (5 << 16) + 28,              // UPPER -> LOWER
            (5 << 16) + 30,              // UPPER -> DIGIT
            (5 << 16) + 29,              // UPPER -> MIXED
            (10 << 16) + (29 << 5) + 30, // UPPER -> MIXED -> PUNCT
        },
        {
            (9 << 16) + (30 << 4) + 14,  // LOWER -> DIGIT -> UPPER
            0,
            (5 << 16) + 30,              // LOWER -> DIGIT
            (5 << 16) + 29,              // LOWER -> MIXED
            (10 << 16) + (29 << 5) + 30, // LOWER -> MIXED -> PUNCT
        },
        {
            (4 << 16) + 14,              // DIGIT -> UPPER
            (9 << 16) + (14 << 5) + 28,  // DIGIT -> UPPER -> LOWER
            0,
            (9 << 16) + (14 << 5) + 29,  // DIGIT -> UPPER -> MIXED
            (14 << 16) + (14 << 10) + (29 << 5) + 30, // DIGIT -> UPPER -> MIXED -> PUNCT
        },
        {
            (5 << 16) + 29,              // MIXED -> UPPER
            (5 << 16) + 28,              // MIXED -> LOWER
            (10 << 16) + (29 << 5) + 30, // MIXED -> UPPER -> DIGIT
            0,
            (5 << 16) + 30,              // MIXED -> PUNCT
        },
        {
            (5 << 16) + 31,              // PUNCT -> UPPER
            (10 << 16) + (31 << 5) + 28, // PUNCT -> UPPER -> LOWER
            (10 << 16) + (31 << 5) + 30, // PUNCT -> UPPER -> DIGIT
            (10 << 16) + (31 << 5) + 29, // PUNCT -> UPPER -> MIXED
            0,
        },
    };

    static final int[][] offsets = new int[6][6];

    static {
        for (int[] row : offsets) {
            Arrays.fill(row, -1);
        }
        offsets[0][4] = 0;
        offsets[1][4] = 0;
        offsets[1][0] = 28;
        offsets[3][4] = 0;
        offsets[2][4] = 0;
        offsets[2][0] = 15;
    }

    private CallSession() {
    }
}
