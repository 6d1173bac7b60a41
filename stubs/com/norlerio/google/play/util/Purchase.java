// Stand-in for Google Play's in-app billing purchase: the code only hands it on.
package com.norlerio.google.play.util;

public class Purchase {
}
