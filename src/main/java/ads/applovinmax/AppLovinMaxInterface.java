package ads.applovinmax;

/**
 * AppLovin MAX events that AppLovinAdManager reports to the host activity.
 */
public interface AppLovinMaxInterface {
    void videoRewarded();
}
