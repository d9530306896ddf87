package app.event;

import java.util.concurrent.Executor;

/**
 * 登録を行うI/F
 *
 */

public interface EventRegistry {
    /**
     * イベントリスナー登録処理
     * @param event イベント
     * @param executor 処理スレッド制御インスタンス
     * @param listener イベントリスナー
     */
    void register(final Class<? extends BaseEvent> event, final Executor executor, final EventListener listener);

    /**
     * イベントリスナー解除処理
     * @param event イベント
     * @param listener イベントリスナー
     */
    void unregister(final Class<? extends BaseEvent> event, final EventListener listener);
}
