package ads;

/**
 * Show and close of the audio logo ad, reported by AudioAdManager.
 */
public interface IAudioAds {
    void adShowed();

    void adClosed();
}
