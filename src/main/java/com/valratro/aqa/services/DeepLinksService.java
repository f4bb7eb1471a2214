/*
 * Classifies a deep-link string into a Target and extracts its last path segment, so callers can
 * choose a screen and an item id separately. Https links are accepted for a single host only and
 * are matched by substrings of their path. Custom-scheme links are matched on their authority, and
 * for some hosts a non-empty path selects the single-item target. Empty, unparsable or unmatched
 * input yields NONE or null instead of throwing.
 */
package com.valratro.aqa.services;

import android.support.annotation.Nullable;

import java.net.URI;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeepLinksService {

  @Inject
  DeepLinksService() {}

  public Target target(@Nullable String deeplink) {
    if (deeplink == null || deeplink.isEmpty()) return Target.NONE;

    URI uri;
    try {
      // URI.create wraps URISyntaxException in IllegalArgumentException, which is why that is the
      // only exception caught.
      uri = URI.create(deeplink);
    } catch (IllegalArgumentException ignore) {
      return Target.NONE;
    }

    if ("https".equals(uri.getScheme())) {
      if (!"links.example".equals(uri.getHost())) return Target.NONE;
      if (uri.getPath().contains("/app/news")) return Target.NEWS;
      if (uri.getPath().contains("/app/askpublic")) return Target.PUBLIC;
      if (uri.getPath().contains("/app/news")) return Target.NEWS;
      if (uri.getPath().contains("/app/experts")) return Target.ADVISORS;
      if (uri.getPath().contains("/app/horoscope")) return Target.HOROSCOPE;
      if (uri.getPath().contains("/app/mystream")) return Target.INBOX;
      if (uri.getPath().contains("/app/notifications")) return Target.NOTIFICATIONS;
      if (uri.getPath().contains("/app/shop")) return Target.SHOP;
      if (uri.getPath().contains("/app/timeline")) return Target.TIMELINE;
      // A reader link needs something after /reader/: /de/reader/abc gives ADVISOR, while
      // /de/reader/ falls through to the sessionproducts check and ends as NONE.
      if (uri.getPath().contains("/reader/") && !uri.getPath().endsWith("/reader/"))
        return Target.ADVISOR;
      if (uri.getPath().contains("/sessionproducts")) return Target.SESSION_PRODUCT;
      return Target.NONE;
    } else if ("fortunica".equals(uri.getScheme())) {
      // For a custom-scheme link whose text after // is mystream/123, the authority is mystream
      // and the path is /123.
      String host = uri.getAuthority();
      if ("news".equals(host)) return Target.NEWS;
      if ("askpublic".equals(host)) return Target.PUBLIC;
      if ("experts".equals(host)) return Target.ADVISORS;
      if ("horoscope".equals(host)) return Target.HOROSCOPE;
      if ("myproducts".equals(host) && uri.getPath() != null && !"".equals(uri.getPath()) && !"/".equals(uri.getPath()))
        return Target.RITUAL_SESSION;
      // The path-bearing checks must stay above their bare-host checks: mystream with a path gives
      // STORY and without one gives INBOX, and myproducts likewise splits into RITUAL_SESSION and
      // MY_PRODUCTS.
      if ("mystream".equals(host) && uri.getPath() != null && !"".equals(uri.getPath()) && !"/".equals(uri.getPath())) return Target.STORY;
      if ("mystream".equals(host)) return Target.INBOX;
      if ("notifications".equals(host)) return Target.NOTIFICATIONS;
      if ("shop".equals(host)) return Target.SHOP;
      if ("timeline".equals(host)) return Target.TIMELINE;
      if ("sessionproducts".equals(host) && uri.getPath() != null && !"".equals(uri.getPath()))
        return Target.SESSION_PRODUCT;
      if ("sessionproducts".equals(host)) return Target.PRODUCT;
      if ("reader".equals(host) && uri.getPath() != null && !"".equals(uri.getPath()) && !"/".equals(uri.getPath()))
        return Target.ADVISOR;
      if ("myproducts".equals(host)) return Target.MY_PRODUCTS;
    }
    // Reached by any other scheme, by a link with no scheme and by unmatched custom-scheme hosts.
    return Target.NONE;
  }

  /**
   * Returns the text after the last slash of the path, so /reader/abc gives abc. split drops
   * trailing empty parts, so /reader/ gives reader. Empty or unparsable input gives null.
   */
  public String lastPathSegment(@Nullable String deeplink) {
    if (deeplink == null || deeplink.isEmpty()) return null;

    URI uri;
    try {
      uri = URI.create(deeplink);
    } catch (IllegalArgumentException ignore) {
      return null;
    }

    if (uri.getPath() == null) return null;
    String[] segments = uri.getPath().split("/");
    // A path made only of slashes splits into an empty array, which this check catches.
    if (segments.length < 1) return null;
    return segments[segments.length - 1];
  }

  public enum Target {
    NONE,
    NEWS,
    PUBLIC,
    ADVISOR,
    ADVISORS,
    HOROSCOPE,
    INBOX,
    NOTIFICATIONS,
    TIMELINE,
    SHOP,
    PRODUCT,
    SESSION_PRODUCT,
    STORY,
    RITUAL_SESSION,
    MY_PRODUCTS
  }
}
