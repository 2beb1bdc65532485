/*
 * Delegates every hostname check to whatever default HttpsURLConnection verifier is set at call
 * time; the stored mode does not affect the result.
 */
package com.garlato.snipbackai.rest;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class RetrofitHostnameVerifier implements HostnameVerifier {
   public final int mode;

   public RetrofitHostnameVerifier(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}
