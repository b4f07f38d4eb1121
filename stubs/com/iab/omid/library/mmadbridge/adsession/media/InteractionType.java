// Stand-in for OMID's media interaction type as bundled in the Mintegral ad SDK (not served; an ad SDK is not
// rebuilt): the user interactions the tree's MBMediaView copies report to a measurement session.
package com.iab.omid.library.mmadbridge.adsession.media;

public enum InteractionType {
    CLICK
}
