// Stands in for Firebase Dynamic Links' client (firebase-dynamic-links 18.0.0's FirebaseDynamicLinks
// implementation, internal.zze, replacing the served class): the served one asks Play services and
// the link server, which can't be had here. The link server is kept in memory: a short link is the
// domain plus a 17-letter digest of the long link made from the builder's request (the domain with
// its parameters, as DynamicLink.getUri makes it), and getDynamicLink resolves such a short link, or
// a long link, to its deep link (the link parameter). The intent's Dynamic Link data is read as the
// served client reads it. The builder, DynamicLinkData, PendingDynamicLinkData and ShortDynamicLink's
// zzo are the served classes.
package com.google.firebase.dynamiclinks.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zze extends FirebaseDynamicLinks {
  private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

  /** The link server's short links and the long links they stand for. */
  private static final Map<String, Uri> SHORT_LINKS = new ConcurrentHashMap<>();

  public zze(FirebaseApp app, AnalyticsConnector analytics) {}

  /** The link data Play services put in the intent, else the intent's link as the server resolves it. */
  @Override
  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    DynamicLinkData data = SafeParcelableSerializer.deserializeFromIntentExtra(
        intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
    if (data != null) return Tasks.forResult(new PendingDynamicLinkData(data));
    return intent.getData() == null ? Tasks.forResult(null) : getDynamicLink(intent.getData());
  }

  /** A short link the server made, or a long link: its deep link (the link parameter); else none. */
  @Override
  public Task<PendingDynamicLinkData> getDynamicLink(Uri link) {
    Uri longLink = SHORT_LINKS.get(link.toString());
    String deepLink = (longLink != null ? longLink : link).getQueryParameter("link");
    if (deepLink == null) return Tasks.forResult(null);
    return Tasks.forResult(new PendingDynamicLinkData(
        new DynamicLinkData(link.toString(), deepLink, 0, 0L, new Bundle(), null)));
  }

  @Override
  public DynamicLink.Builder createDynamicLink() {
    return new DynamicLink.Builder(this);
  }

  /** buildShortDynamicLink's request: the short link of its long link, kept by the server. */
  public Task<ShortDynamicLink> zza(Bundle request) {
    zzb(request);
    String prefix = request.getString("domainUriPrefix");
    Uri domain = Uri.parse(prefix);
    Uri.Builder longLink = new Uri.Builder().scheme(domain.getScheme()).authority(domain.getAuthority()).path(domain.getPath());
    Bundle parameters = request.getBundle("parameters");
    for (String key : parameters.keySet()) {
      Object value = parameters.get(key);
      if (value != null) longLink.appendQueryParameter(key, value.toString());
    }
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.build().toString().getBytes(StandardCharsets.UTF_8));
      StringBuilder suffix = new StringBuilder();
      for (int i = 0; i < 17; i++) suffix.append(LETTERS.charAt((digest[i] & 0xff) % LETTERS.length()));
      Uri shortLink = Uri.parse(prefix + "/" + suffix);
      SHORT_LINKS.put(shortLink.toString(), longLink.build());
      return Tasks.forResult(new zzo(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build(), new ArrayList<>()));
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /** The request names its domain (the served builder's check). */
  public static void zzb(Bundle request) {
    if (TextUtils.isEmpty(request.getString("domainUriPrefix"))) {
      throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
    }
  }
}
