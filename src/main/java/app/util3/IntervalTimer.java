/*
 * Fires listener callbacks at a fixed period until a set count of ticks is reached. start must
 * come after setListener, because run calls the listener without a null check.
 */
package app.util3;

import java.util.Timer;
import java.util.TimerTask;

/**
 * パルス発生タイマー
 *
 */
public class IntervalTimer {

    // パルスリスナー
    public TimerListener listener;

    // タイマー
    public Timer timer;
    public TimerTask task;

    // パルス間隔
    public int period;

    // 全体時間
    public int total;

    // 現在カウント
    public int count = 0;

    // スケールされた時間
    public int scaledInterval = 0;

    public IntervalTimer(final int time, final int interval) {
        // For example, time 5 and interval 1000 give 5000.
        scaledInterval = time * interval;
        this.total = time;
        this.period = interval;

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                count++;

                // With total 5, runs 1 to 4 call onTick and run 5 calls onFinish, about 4000 ms
                // after start, because the first run happens at once.
                if(count >= total) {
                    listener.onFinish();
                    timer.cancel();
                } else {
                    listener.onTick(count);
                }
            }
        };
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * パルス発生開始
     */
    public void start() {
        // Timer throws IllegalStateException if start is called twice or after stop, because the
        // task is already scheduled or the timer is cancelled.
        timer.schedule(task, 0, period);
    }

    /**
     * パルス発生停止
     */
    public void stop() {
        // Cancelling stops further runs, and onStop is called even if the timer had already
        // finished.
        if(timer != null) timer.cancel();
        if(listener != null) listener.onStop();
    }

    public interface TimerListener {
        /**
         * タイマーの時間経過処理
         */
        void onTick(final int count);

        /**
         * タイマーの終了処理
         */
        void onFinish();

        /**
         * タイムが停止されたときの処理
         */
        void onStop();
    }

}
