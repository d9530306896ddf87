package app.event;

/**
 * イベント処理用リスナー
 *
 */

public interface EventListener {
    /**
     * イベント発生処理
     * @param event イベント
     */
    void onEvent(BaseEvent event);
}
