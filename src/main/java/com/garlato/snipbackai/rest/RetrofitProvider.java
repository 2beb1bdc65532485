/*
 * An OkHttp interceptor whose mode, fixed at construction, picks the RetrofitInstance helper for
 * each request; that helper receives the stored SharedPreferences and the chain, and its Response
 * is returned directly.
 */
package com.garlato.snipbackai.rest;

import android.content.SharedPreferences;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetrofitProvider implements Interceptor {
   public final int mode;
   public final SharedPreferences preferences;

   public RetrofitProvider(SharedPreferences preferences, int mode) {
      this.mode = mode;
      this.preferences = preferences;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      // Mode 0 picks interceptWithUserHeaders and 1 interceptWithTestUserHeaders; any other value,
      // negatives included, goes to interceptWithPlaybookToken.
      switch(this.mode) {
      case 0:
         return RetrofitInstance.interceptWithUserHeaders(this.preferences, chain);
      case 1:
         return RetrofitInstance.interceptWithTestUserHeaders(this.preferences, chain);
      default:
         return RetrofitInstance.interceptWithPlaybookToken(this.preferences, chain);
      }
   }
}
