/*
 * Turns the calling activity's incoming link into a new intent for the matched activity and
 * reports the outcome as a DeepLinkResult. The matched entry yields the path parameters; query
 * parameters are merged over them, the source intent's extras are copied, and the target is
 * started with the source action and the link as referrer. A failure result carries the reason
 * text, and then no activity is started.
 */
package com.valratro.aqa.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.Map;

/**
 * Dispatches a deep link to the activity its FortunicaDeepLinkModuleLoader entry names, as the
 * DeepLinkDispatch 3.x processor generates it. The started intent carries the link as its data,
 * every path placeholder and query parameter as a String extra, the link under DeepLink.URI and
 * DeepLink.IS_DEEP_LINK = true. Every entry of the loader is of type CLASS.
 */
public final class DeepLinkDelegate {
  private static final String TAG = "DeepLinkDelegate";

  private final FortunicaDeepLinkModuleLoader fortunicaDeepLinkModuleLoader;

  public DeepLinkDelegate(FortunicaDeepLinkModuleLoader fortunicaDeepLinkModuleLoader) {
    this.fortunicaDeepLinkModuleLoader = fortunicaDeepLinkModuleLoader;
  }

  public DeepLinkResult dispatchFrom(Activity activity) {
    if (activity == null) {
      throw new NullPointerException("activity == null");
    }
    Intent sourceIntent = activity.getIntent();
    Uri uri = sourceIntent.getData();
    if (uri == null) {
      return new DeepLinkResult(false, null, "No Uri in given activity's intent.");
    }
    String uriString = uri.toString();
    DeepLinkEntry entry = fortunicaDeepLinkModuleLoader.parseUri(uriString);
    if (entry == null) {
      return new DeepLinkResult(false, uriString, "No registered entity to handle deep link: " + uriString);
    }
    DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
    Map<String, String> parameterMap = entry.getParameters(uriString);
    // With several values for one query name, each put overwrites the one before, so only the last
    // survives; a query name equal to a path placeholder also replaces the path value, after a
    // warning. Example: ?a=1&a=2 leaves a = "2".
    for (String queryParameter : deepLinkUri.queryParameterNames()) {
      for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
        if (parameterMap.containsKey(queryParameter)) {
          Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
        }
        parameterMap.put(queryParameter, queryParameterValue);
      }
    }
    parameterMap.put(DeepLink.URI, uriString);
    // Extras already on the incoming intent are kept, and link parameters with the same key
    // replace them.
    Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
    for (Map.Entry<String, String> parameterEntry : parameterMap.entrySet()) {
      parameters.putString(parameterEntry.getKey(), parameterEntry.getValue());
    }
    Intent newIntent = new Intent(activity, entry.getActivityClass());
    newIntent.setAction(sourceIntent.getAction());
    newIntent.setData(uri);
    newIntent.putExtras(parameters);
    newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
    newIntent.putExtra(DeepLink.REFERRER_URI, uri);
    // When the source activity was started for a result, the new activity answers that original
    // caller instead.
    if (activity.getCallingActivity() != null) {
      newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    }
    activity.startActivity(newIntent);
    return new DeepLinkResult(true, uriString, null);
  }
}
