// Stand-in for the legacy Apache HTTP types (org.apache.http) that Android devices carry on their
// boot class path and that Robolectric's android-all lacks. Volley names them only in code for
// Android before 2.3 and in its old HttpStack bridge, which never run here, but the JVM's verifier
// loads them as soon as Volley.newRequestQueue is called (FragmentLeaderbaord,
// FragmentLeaderbaordLC, OtpActivity). Empty interfaces are enough for that check.
package org.apache.http.client;

public interface HttpClient {
}
