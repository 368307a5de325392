/*
 * Holds a fixed list of nineteen TopWebsite entries, built once when the class loads; each entry
 * gives a rank, a home URL and a display name, with the fourth constructor argument left null.
 */
package app.ads2;

import com.common.components.serverapi.TopWebsite;

import java.util.List;

public abstract class TopWebsites {
   /**
    * Ranks run from 1 to 19 in array order with no gaps or repeats, so a new site keeps that
    * pattern by taking rank 20 at the end of the array.
    */
   public static final List TOP_WEBSITES = up.d2_2.n(new TopWebsite[]{new TopWebsite(1, "https://google.com", "Google", null), new TopWebsite(2, "https://youtube.com", "YouTube", null), new TopWebsite(3, "https://instagram.com", "Instagram", null), new TopWebsite(4, "https://play.google.com", "Google Play", null), new TopWebsite(5, "https://tiktok.com", "TikTok", null), new TopWebsite(6, "https://x.com", "X (Twitter)", null), new TopWebsite(7, "https://facebook.com", "Facebook", null), new TopWebsite(8, "https://web.whatsapp.com", "WhatsApp Web", null), new TopWebsite(9, "https://dailymotion.com", "Dailymotion", null), new TopWebsite(10, "https://aliexpress.com", "Aliexpress", null), new TopWebsite(11, "https://amazon.com", "Amazon", null), new TopWebsite(12, "https://ebay.com", "Ebay", null), new TopWebsite(13, "https://wikipedia.org", "Wikipedia", null), new TopWebsite(14, "https://twitch.tv", "Twitch", null), new TopWebsite(15, "https://netflix.com", "Netflix", null), new TopWebsite(16, "https://reddit.com", "Reddit", null), new TopWebsite(17, "https://pinterest.com", "Pinterest", null), new TopWebsite(18, "https://linkedin.com", "LinkedIn", null), new TopWebsite(19, "https://web.telegram.org", "Telegram Web", null)});
}
