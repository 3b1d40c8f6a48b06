// Stand-in for AppLovin MAX (not the real SDK): a load or display error.
package com.applovin.mediation;

public interface MaxError {
}
