// Stand-in for InMobi's AdMetaInfo: a type only, since no ad ever loads.
package com.inmobi.ads;

public class AdMetaInfo {
}
