package app.util2;

/**
 * Aliases for R.id ids of the my_toast layout that ToastUtil fills.
 */
public abstract class ToastViewIds {
    public final static int tvMsg=R.id.tvMsg;
    public final static int tvImg=R.id.tvImg;
}
