/* Stand-in for the Unity Ads SDK (3.x API): a banner's error, never made. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
