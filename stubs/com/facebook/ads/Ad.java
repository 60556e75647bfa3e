// Stand-in for the Facebook Audience Network SDK's Ad.
package com.facebook.ads;

public interface Ad {
}
