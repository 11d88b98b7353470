// Plain stand-in for Facebook's Audience Network SDK, which cannot reach its ad server here:
// any ad.
package com.facebook.ads;

public interface Ad {
}
