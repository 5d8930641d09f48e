/*
 * Receives the outcome of an ad request as one of three argument-free events, and leaves any
 * reaction to the implementer.
 */
package ads;

/**
 * The three ad events the app acts on. AdListenerWrapper routes the SDK's listener calls of
 * every ad type (interstitial, rewarded) into these.
 */
public interface AdCallback {
    void onLoaded();

    void onClosed();

    void onError();
}
