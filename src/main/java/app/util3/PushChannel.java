package app.util3;

/**
 * The push services a token can come from; name() is what the token worker's input data holds.
 */
public enum PushChannel {
    FCM, HUAWEI, AZURE
}
