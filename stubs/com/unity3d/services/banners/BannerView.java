/* Stand-in for the Unity Ads SDK (3.x API): a banner's type and its listener, never shown. */
package com.unity3d.services.banners;

public class BannerView {
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
