// Stand-in for PlayOn (not the real SDK): data about one audio ad impression.
package com.playon.bridge;

public class ImpressionData {
}
