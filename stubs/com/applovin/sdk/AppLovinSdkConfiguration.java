// Stand-in for AppLovin MAX (not the real SDK): empty SDK configuration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
