// Stand-in for the type of Android's optional platform library org.apache.http.legacy, which the
// Robolectric host lacks. Volley's newRequestQueue names it on a path for Android before 2.3 that
// never runs, but the JVM's verifier loads it when Volley is first used. Nothing calls it.
package org.apache.http.client;

public interface HttpClient {
}
