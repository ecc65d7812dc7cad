// Stand-in for a type of Android's optional platform library org.apache.http.legacy (see
// client/HttpClient.java): named by Volley's pre-2.3 paths, loaded by the verifier, never used.
package org.apache.http;

public interface StatusLine {
}
