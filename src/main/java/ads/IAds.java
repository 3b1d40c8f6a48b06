package ads;

/**
 * Ad events that AdManager reports to the host activity.
 */
public interface IAds {
    void videoRewarded();

    void crossPromoClose();

    void crossPromoOpen();

    void ironSourceInterstitialClose();

    void onOfferwallAdCredited(int creditsText, int totalCredits, boolean totalCreditsFlag);

    void sendNativeAdContent(String url);

    void nativeInterstitialClose();

    void nativeInterstitialOpen();
}
